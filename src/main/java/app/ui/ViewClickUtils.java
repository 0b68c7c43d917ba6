/*
 * Attaches click handling to views in three styles. setDebouncedClick uses DebouncedClickListener
 * with the shared lastClickTime, and setThrottledClick keeps its own timestamp per listener. Three
 * touch-listener variants shrink the view to 90% on press and run the action on a release inside
 * the pressed bounds, no sooner than a minimum interval after the previous run. Small helpers
 * change visibility.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewClickUtils {
    /**
     * Starts at 0 and is written by DebouncedClickListener after each accepted action.
     */
    public static long lastClickTime = 0;

    public static void setDebouncedClick(View view, long intervalMillis, Function0 action, int mask) {
        // Bit 1 of mask swaps the given interval for 300 ms: mask 1 with 1000 gives 300, and mask
        // 0 keeps 1000.
        long interval = (mask & 1) != 0 ? 300L : intervalMillis;
        view.setOnClickListener(new DebouncedClickListener(interval, action));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setPressScaleClickDefault(View view, long intervalMillis, Function0 action, int mask) {
        // Bit 1 of mask sets 200 ms, as DialogHelper passes with 0. The one-element arrays let the
        // lambda update its timestamp and bounds, so each call throttles its own view.
        long interval = (mask & 1) != 0 ? 200L : intervalMillis;
        final long[] lastClick = {0L}; // Lưu thời gian lần cuối cùng click
        final Rect[] pressedBounds = new Rect[1]; // Lưu vùng view lúc press

        // The listener replaces any earlier touch listener, and returning true consumes every
        // event, so an OnClickListener on the view does not fire from touches.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Lưu lại vùng view bị ấn
                    pressedBounds[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                    break;

                default:
                    // Kiểm tra nếu người dùng kéo ra khỏi view
                    if (pressedBounds[0] != null) {
                        // Bounds are in parent coordinates, so the view-local touch point is
                        // shifted by left and top: with left 100, top 50 and a touch at 20,10 the
                        // point checked is 120,60. Rect.contains excludes the right and bottom
                        // edges.
                        int x = v.getLeft() + (int) event.getX();
                        int y = v.getTop() + (int) event.getY();
                        if (!pressedBounds[0].contains(x, y)) {
                            v.setScaleX(1f);
                            v.setScaleY(1f);
                            // The bounds stay set after the finger leaves, so the later UP also
                            // fails this check and the action does not run.
                            return false;
                        }
                    }
                    // A parent that takes the gesture over (a scroll) cancels it inside the bounds.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setScaleX(1f);
                        v.setScaleY(1f);

                        long currentTime = SystemClock.elapsedRealtime();
                        // The interval counts from the previous accepted release, and lastClick is
                        // set before the action runs. Example: with interval 200 and a last run at
                        // 5000, a release at 5150 gives 150 and is skipped.
                        if (currentTime - lastClick[0] >= interval) {
                            lastClick[0] = currentTime;
                            action.invoke();
                        }
                    }
                    break;
            }
            return true;
        });
    }

    public static final void hide(View view) {
        // GONE also frees the view's space in the layout.
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void showIfInvisible(View view) {
        // A GONE view stays GONE; only an INVISIBLE view is made visible.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final void setThrottledClick(
            View view,
            long intervalMillis,
            Function0 action
    ) {
        view.setOnClickListener(new View.OnClickListener() {
            // Kept per listener and set after the action returns, so the wait counts from the end
            // of a slow action: with interval 500 and an action ending at 2000, a click at 2400 is
            // ignored.
            private long lastClick = 0L;

            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastClick < intervalMillis) {
                    return;
                }
                action.invoke();
                lastClick = SystemClock.elapsedRealtime();
            }
        });
    }

    public static final void setPressHoldClick(
            View view,
            Long intervalMillis,
            Function0 action
    ) {
        // A null view is ignored. No hold time is measured; the action fires on release, as in the
        // other touch variants.
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                private long lastPressTime = 0L;
                private Rect pressedBounds;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            this.pressedBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            v.setScaleX(0.9f);
                            v.setScaleY(0.9f);
                            break;

                        default:
                            //noinspection ConstantConditions
                            if (this.pressedBounds != null) {
                                int x = v.getLeft() + (int) event.getX();
                                int y = v.getTop() + (int) event.getY();
                                if (!this.pressedBounds.contains(x, y)) {
                                    v.setScaleX(1f);
                                    v.setScaleY(1f);
                                    return false;
                                }
                            }
                            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                v.setScaleX(1f);
                                v.setScaleY(1f);
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.setScaleX(1f);
                                v.setScaleY(1f);
                                long currentTime = SystemClock.elapsedRealtime();
                                // intervalMillis is unboxed here, so a null Long throws
                                // NullPointerException at the first release inside the bounds.
                                Long interval = intervalMillis;
                                if ((currentTime - this.lastPressTime) >= interval) {
                                    this.lastPressTime = SystemClock.elapsedRealtime();
                                    action.invoke();
                                }
                            }
                            break;
                    }
                    return true;
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static final void setPressScaleClick(
            View view,
            long intervalMillis,
            Function0 action
    ) {
        // Same press, bounds and interval handling as setPressScaleClickDefault, with the state
        // kept in the anonymous listener's fields and no mask default.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            private Rect pressedBounds;
            private long lastPressTime = 0L;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.pressedBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                } else {
                    if (this.pressedBounds != null) {
                        int x = v.getLeft() + (int) event.getX();
                        int y = v.getTop() + (int) event.getY();
                        if (!this.pressedBounds.contains(x, y)) {
                            v.setScaleX(1f);
                            v.setScaleY(1f);
                            return false;
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        long currentTime = SystemClock.elapsedRealtime();
                        if (currentTime - this.lastPressTime >= intervalMillis) {
                            // The clock is read again just before the action, so the next interval
                            // counts from the moment the action starts.
                            this.lastPressTime = SystemClock.elapsedRealtime();
                            action.invoke();
                        }
                    }
                }
                return true;
            }
        };
        view.setOnTouchListener(touchListener);
    }


}
