/*
 * Rating dialog listener bound to a context and the main fragment. Dismissing does nothing. A
 * rating sets the rated flag, calls AppUtils.openPlayStore for the app's own package when the star
 * count is above 4, and logs the count as a string.
 */
package app.diary.callbacks;

import android.content.Context;

import prefs.PrefsManager;
import app.rating.RatingListener;
import app.ui.AppUtils;
import com.minenex.cattidiary.view.MainFrag;

public final class RateDialogListener implements RatingListener {
    public final Context context;
    public final MainFrag mainFrag;

    public RateDialogListener(Context context, MainFrag mainFrag) {
        this.context = context;
        this.mainFrag = mainFrag;
    }

    @Override
    public void onDismiss() {
        // no-op
    }

    @Override
    public void onRated(int star) {
        PrefsManager.setRated(true);
        // Example: 5 passes star > 4 and opens the store. A 4 only sets the flag and logs "4".
        if (star > 4) {
            AppUtils.openPlayStore(context, context.getPackageName());
        }
        mainFrag.logEvent("Home_Rate_Param", "Rate_number", String.valueOf(star));
    }
}
