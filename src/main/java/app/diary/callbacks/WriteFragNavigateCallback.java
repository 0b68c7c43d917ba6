/*
 * Navigates back from the writing screen through the fragment, passing the writing screen's
 * destination id, but only while the fragment still has a context.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the write screen.
 */
public final class WriteFragNavigateCallback extends Lambda implements Function0 {
    public final WriteFrag fragment;

    public WriteFragNavigateCallback(WriteFrag writeFrag) {
        super(0);
        this.fragment = writeFrag;
    }

    @Override
    public final Object invoke() {
        WriteFrag writeFrag = this.fragment;
        int mode = WriteFrag.DEFAULT_MODE;
        // With the fragment detached there is no context, so a late call does nothing.
        if (writeFrag.getContext() != null) {
            writeFrag.navigateBack(R.id.writeFrag);
        }
        return Unit.INSTANCE;
    }
}
