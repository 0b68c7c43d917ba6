/*
 * Handles the submit button and reads the rating set by the star handlers. With no star chosen
 * (0), it shows a toast and leaves the dialog open. Otherwise it reports the value, closes the
 * dialog, and clears isShow so a resume does not reopen it.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SubmitRatingAction extends Lambda implements Function0 {
    public final Ref.IntRef $rating;
    public final Context $context;
    public final RatingStars $starRating;
    public final Dialog $dialog;
    public final Ref.BooleanRef $isShow;

    @Override
    public Object invoke() {
        switch (this.$rating.element) {
            case 0:
                // The dialog stays open and isShow is untouched, so the user can pick a star and
                // tap again.
                Toast.makeText(this.$context, "You must choose star", Toast.LENGTH_SHORT).show();
                break;
            default:
                RatingListener ratingListener = this.$starRating.listener;
                if (ratingListener != null) {
                    // onRated runs before the dialog is dismissed and receives the raw value from
                    // 1 to 5.
                    ratingListener.onRated(this.$rating.element);
                }
                // Only 5 skips the low-rating listener; 1 to 4 also call onFeedback after
                // dismissal.
                if (this.$rating.element > 4) {
                    this.$dialog.dismiss();
                    this.$isShow.element = false;
                    break;
                } else {
                    this.$dialog.dismiss();
                    this.$isShow.element = false;
                    FeedbackListener feedbackListener = this.$starRating.lowRatingListener;
                    if (feedbackListener != null) {
                        feedbackListener.onFeedback();
                    }
                    this.$dialog.dismiss();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public SubmitRatingAction(Ref.IntRef rating, Context context, RatingStars ratingStars, Dialog dialog, Ref.BooleanRef isShow) {
        super(0);
        this.$rating = rating;
        this.$context = context;
        this.$starRating = ratingStars;
        this.$dialog = dialog;
        this.$isShow = isShow;
    }
}
