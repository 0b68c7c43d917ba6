/*
 * Handles the close button: clears the shared isShow flag so a later resume does not reopen the
 * dialog, dismisses the dialog, then calls onDismiss on the RatingStars listener if one is set.
 */
package app.rating;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DismissRatingAction extends Lambda implements Function0 {
    public final Ref.BooleanRef $isShow;
    public final Dialog $dialog;
    public final RatingStars $starRating;

    @Override
    public Object invoke() {
        // The flag is cleared before the dismiss, so the lifecycle observer treats the dialog as
        // closed on its next resume.
        this.$isShow.element = false;
        this.$dialog.dismiss();
        RatingListener ratingListener = this.$starRating.listener;
        if (ratingListener != null) {
            ratingListener.onDismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissRatingAction(Ref.BooleanRef isShow, Dialog dialog, RatingStars ratingStars) {
        super(0);
        this.$isShow = isShow;
        this.$dialog = dialog;
        this.$starRating = ratingStars;
    }
}
