/*
 * Counts down for durationMs and maps the elapsed share onto a 0 to 100 bar, skipping updates
 * while the fragment has no binding.
 */
package callbacks;

import android.os.CountDownTimer;

import com.minenex.cattidiary.view.SplashFragNew;

/** Fills the splash progress bar over the splash duration. */
public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashFragNew fragment;
    public final long durationMs;

    public SplashCountdownTimer(SplashFragNew fragment, long durationMs, long intervalMs) {
        super(durationMs, intervalMs);
        this.fragment = fragment;
        this.durationMs = durationMs;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.binding != null) {
            // durationMs must be above zero. With 3000 ms and 1800 left: (1200 * 100) / 3000 = 40;
            // multiplying first keeps integer division from rounding to 0.
            fragment.binding.pgStart.setProgress((int) ((durationMs - millisUntilFinished) * 100 / durationMs));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.binding != null) {
            fragment.binding.pgStart.setProgress(100);
        }
    }
}
