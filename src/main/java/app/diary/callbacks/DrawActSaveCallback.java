/*
 * Receives the bitmap produced on the drawing screen, replaces the shared item list's contents
 * with it as a single image object, and closes the activity.
 */
package app.diary.callbacks;

import android.graphics.Bitmap;

import app.ui.ItemCache;
import com.minenex.cattidiary.view.DrawAct;
import model.ImageObj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawActSaveCallback extends Lambda implements Function1 {
    public final DrawAct activity;

    public DrawActSaveCallback(DrawAct drawAct) {
        super(1);
        this.activity = drawAct;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ItemCache itemCache = ItemCache.NONE;
        ItemCache.items.clear();
        // The name uses whole seconds since the epoch, so two saves within the same second get the
        // same name.
        ItemCache.items.add(new ImageObj("bitmap" + (System.currentTimeMillis() / 1000), null, null, bitmap, false));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
