package app.rating;

/**
 * Called by SubmitRatingAction after a rating of 1 to 4 closes the dialog.
 */
public interface FeedbackListener {
    void onFeedback();
}
