package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import core.UnitValue;
import functions.Action;
import runtime.BooleanHolder;
import runtime.FunctionBase;
import runtime.IntHolder;

/**
 * Submit action. Rating 0 means no star was chosen, so a short toast is shown and the dialog stays
 * open.
 */
public final class SubmitRatingAction extends FunctionBase implements Action {
    public final IntHolder $rating;
    public final Context $context;
    public final RatingStars $starRating;
    public final Dialog $dialog;
    public final BooleanHolder $isShow;

    @Override
    public Object invoke() {
        switch (this.$rating.value) {
            case 0:
                Toast.makeText(this.$context, "You must choose star", 0).show();
                break;
            // onRated receives 1 to 5 before the dialog closes. Every non-zero rating clears the
            // shared flag so resume does not reopen the dialog.
            default:
                RatingListener ratingListener = this.$starRating.listener;
                if (ratingListener != null) {
                    ratingListener.onRated(this.$rating.value);
                }
                // Only 5 skips the low-rating listener; 1 to 4 also call onLowRating after
                // dismissal.
                if (this.$rating.value > 4) {
                    this.$dialog.dismiss();
                    this.$isShow.value = false;
                    break;
                } else {
                    this.$dialog.dismiss();
                    this.$isShow.value = false;
                    FeedbackListener feedbackListener = this.$starRating.lowRatingListener;
                    if (feedbackListener != null) {
                        feedbackListener.onLowRating();
                    }
                    this.$dialog.dismiss();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    public SubmitRatingAction(IntHolder rating, Context context, RatingStars ratingStars, Dialog dialog, BooleanHolder isShow) {
        super(0);
        this.$rating = rating;
        this.$context = context;
        this.$starRating = ratingStars;
        this.$dialog = dialog;
        this.$isShow = isShow;
    }
}
