package callbacks;

import com.minenex.cattidiary.view.ReadDiaryFrag;

/**
 * The two timed steps of the read screen's rating intro: kind 0 turns the stars back to outline,
 * kind 1 makes them tappable. Nothing happens once the screen's view is gone.
 */
public final class DelayedRateAction implements Runnable {
    public final ReadDiaryFrag fragment;
    public final int kind;

    public DelayedRateAction(ReadDiaryFrag fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        if (kind == 0) {
            fragment.resetRateStars();
        } else {
            fragment.setRateStarsEnabled(true);
        }
    }
}
