package com.minenex.cattidiary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.Navigation;

import com.minenex.cattidiary.database.DiaryDatabase;
import com.minenex.cattidiary.view.MainAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import app.ui.AppFlags;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.ItemCache;
import app.ui.ViewClickUtils;

/** Shared steps of the tests: start the app, wait for its background work, reset process-wide state. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most about 10 s of host time. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Runs database work off the main thread, as Room requires, and returns its result. */
    public static <T> T io(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts MainAct and waits until the splash has moved on. */
    public static ActivityController<MainAct> launch() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct activity = controller.get();
        waitFor(() -> currentDestination(activity) != R.id.splashFragNew);
        return controller;
    }

    /** A finger's tap (down, up) for the views that act on touch rather than on click. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
        idle(400);
    }

    public static int currentDestination(MainAct activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Process-wide values live on between tests in one sandbox: give each test a fresh start. */
    public static void reset() {
        if (DiaryDatabase.instance != null) {
            DiaryDatabase.instance.close();
            DiaryDatabase.instance = null;
        }
        AppFlags.launchCount = 0;
        AppFlags.sessionFlag = false;
        ViewClickUtils.lastClickTime = 0L;
        DialogHelper.loadingDialog = null;
        AppUtils.lastActionTime = 0L;
        ItemCache.items.clear();
    }
}
