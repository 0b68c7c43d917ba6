/*
 * Zero-argument action that shows the writing screen's confirm-back dialog, as the back-press
 * handler does, instead of closing the screen directly.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.view.WriteFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WriteFragFinishCallback extends Lambda implements Function0 {
    public final WriteFrag fragment;

    public WriteFragFinishCallback(WriteFrag writeFrag) {
        super(0);
        this.fragment = writeFrag;
    }

    @Override
    public final Object invoke() {
        this.fragment.showConfirmBackDialog();
        return Unit.INSTANCE;
    }
}
