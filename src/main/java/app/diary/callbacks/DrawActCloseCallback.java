/*
 * Closes the drawing activity after emptying the shared static item list, so no earlier item stays
 * in it once the screen is gone.
 */
package app.diary.callbacks;

import app.ui.ItemCache;
import com.minenex.cattidiary.view.DrawAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawActCloseCallback extends Lambda implements Function0 {
    public final DrawAct activity;

    public DrawActCloseCallback(DrawAct drawAct) {
        super(0);
        this.activity = drawAct;
    }

    @Override
    public final Object invoke() {
        ItemCache itemCache = ItemCache.NONE;
        ItemCache.items.clear();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
