/*
 * Zero-argument callback that asks the user to confirm deleting the diary shown in a
 * ReadDiaryFrag. DialogHelper.showAlert gets the localized confirmation text, a DeleteDiaryConfirm
 * bound to the same fragment and context as the positive action, and DefaultNoOpCallback as the
 * negative one.
 */
package app.diary.callbacks;

import android.content.Context;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.DialogHelper;

public final class ConfirmDeleteDiary extends Lambda implements Function0 {
    public ConfirmDeleteDiary(ReadDiaryFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ReadDiaryFrag fragment;

    @Override
    public final Object invoke() {
        ReadDiaryFrag frag = this.fragment;

        Context context = frag.getContext();
        // A detached fragment has no context, so no dialog appears and nothing can be deleted.
        if (context != null) {
            DialogHelper.INSTANCE.showAlert(
                    context,
                    frag.getString(R.string.confirm_delete_diary),
                    new DeleteDiaryConfirm(frag, context),
                    DefaultNoOpCallback.INSTANCE
            );
        }

        return Unit.INSTANCE;
    }
}
