/*
 * Two-argument callback from MainFrag that asks for confirmation before a diary is deleted. Both
 * arguments are unboxed as ints and handed to a DeleteDiaryAsync, which runs only if the user
 * confirms; NoOpAction is the negative choice.
 */
package app.diary.callbacks;

import android.content.Context;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui.DialogHelper;

public final class ConfirmDeleteMainDiary extends Lambda implements Function2 {
    public ConfirmDeleteMainDiary(MainFrag fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final MainFrag fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the position and the second the index, in that order. Each is cast
        // to Number, so any other type throws ClassCastException.
        final int position = ((Number) o).intValue();

        final int index = ((Number) o1).intValue();

        MainFrag frag = fragment;
        Context context = frag.getContext();
        // Without a context, such as when the fragment is detached, nothing is shown.
        if (context != null) {
            DialogHelper.INSTANCE.showAlert(
                    context,
                    frag.getString(R.string.confirm_delete_diary),
                    new DeleteDiaryAsync(frag, position, index, context),
                    NoOpAction.instance
            );
        }

        return Unit.INSTANCE;
    }
}
