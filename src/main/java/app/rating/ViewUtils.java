/*
 * Provides view visibility helpers and two listeners that ignore repeated taps.
 * setOnSafeClickListener drops clicks that come sooner than intervalMillis after the last accepted
 * one. setOnTouchScaleListener applies the same rule when the finger lifts; it also shrinks the
 * view during the press and drops the press when the finger leaves the view. Each listener keeps
 * its own lastClickTime, so throttling is per view.
 */
package app.rating;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUtils {
    /**
     * The view becomes INVISIBLE, not GONE, so it keeps its layout space; show reverses this.
     */
    public static final void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setOnSafeClickListener(View view, final long intervalMillis, final Function0<Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            // This starts at 0, so the first click passes for any interval up to the time since
            // boot.
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= intervalMillis) {
                    action.invoke();
                    // The time is stamped after the action returns, so the interval counts from
                    // the end of the action; if the action throws, the time is not updated.
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
            }
        });
    }

    public static final void setOnTouchScaleListener(View view, final long intervalMillis, final Function0<Unit> action) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private long lastClickTime;
            private Rect pressedBounds;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // These bounds are in parent coordinates, and the touch point is shifted by
                    // the view's left and top before comparing.
                    this.pressedBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    view.setScaleX(0.9f);
                    view.setScaleY(0.9f);
                } else {
                    // a touch that has moved outside the pressed view is dropped
                    if (this.pressedBounds != null) {
                        Rect rect = this.pressedBounds;
                        // Example: a view with left 100 and width 50 and a touch x of 60 gives
                        // 160, which is outside 100 to 150, so the press is dropped.
                        if (!rect.contains(view.getLeft() + ((int) motionEvent.getX()), view.getTop() + ((int) motionEvent.getY()))) {
                            view.setScaleX(1.0f);
                            view.setScaleY(1.0f);
                            return false;
                        }
                    }
                    // Action 3 is ACTION_CANCEL, sent when a parent takes the gesture over.
                    if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        // The time is stamped before the action here, unlike
                        // setOnSafeClickListener.
                        if (SystemClock.elapsedRealtime() - this.lastClickTime >= intervalMillis) {
                            this.lastClickTime = SystemClock.elapsedRealtime();
                            action.invoke();
                        }
                    }
                }
                // Returning true consumes the event, so the view's own touch handling, and any
                // click listener set on it, does not run.
                return true;
            }
        });
    }

    public static final void setVisible(View view, boolean visible) {
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static final void show(View view) {
        // Only INVISIBLE is turned visible; a GONE view stays GONE.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
