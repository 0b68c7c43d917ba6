/*
 * Feedback listener that sets the rated flag in PrefsManager to true whenever feedback is given.
 */
package app.diary.callbacks;

import prefs.PrefsManager;
import app.rating.FeedbackListener;

public final class PassLockListener implements FeedbackListener {
    @Override
    public void onFeedback() {
        PrefsManager.setRated(true);
    }
}
