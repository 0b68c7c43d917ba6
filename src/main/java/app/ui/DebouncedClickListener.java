/*
 * Click listener that runs its action unless the last accepted click, kept in the shared
 * ViewClickUtils.lastClickTime, was less than intervalMillis ago, so one debounced view's click
 * also blocks the others.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function0<Unit> action;

    public DebouncedClickListener(long intervalMillis, Function0<Unit> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - ViewClickUtils.lastClickTime) < intervalMillis) {
            return; // skip click
        }
        action.invoke();
        // Stored after the action returns, so the interval counts from the end of the action.
        ViewClickUtils.lastClickTime = SystemClock.elapsedRealtime();
    }
}
