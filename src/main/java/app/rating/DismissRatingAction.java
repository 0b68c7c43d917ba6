package app.rating;

import android.app.Dialog;

import core.UnitValue;
import functions.Action;
import runtime.BooleanHolder;
import runtime.FunctionBase;

/**
 * Close action: clears the shared flag so the lifecycle observer does not reopen the dialog on
 * resume, then notifies the listener if one is set.
 */
public final class DismissRatingAction extends FunctionBase implements Action {
    public final BooleanHolder $isShow;
    public final Dialog $dialog;
    public final RatingStars $starRating;

    @Override
    public Object invoke() {
        this.$isShow.value = false;
        this.$dialog.dismiss();
        RatingListener ratingListener = this.$starRating.listener;
        if (ratingListener != null) {
            ratingListener.onDismiss();
        }
        return UnitValue.INSTANCE;
    }

    public DismissRatingAction(BooleanHolder isShow, Dialog dialog, RatingStars ratingStars) {
        super(0);
        this.$isShow = isShow;
        this.$dialog = dialog;
        this.$starRating = ratingStars;
    }
}
