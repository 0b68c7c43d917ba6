package app.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops clicks within intervalMillis of the last accepted click on any DebouncedClickListener,
 * because the time is shared.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final d9.a_2<t8.j_2> action;

    public DebouncedClickListener(long intervalMillis, d9.a_2<t8.j_2> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - ViewClickUtils.lastClickTime) < intervalMillis) {
            return; // skip click
        }
        action.a();
        // Recorded after the action returns, so its run time is not counted in the interval.
        ViewClickUtils.lastClickTime = SystemClock.elapsedRealtime();
    }
}
