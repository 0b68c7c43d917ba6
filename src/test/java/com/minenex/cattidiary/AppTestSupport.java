package com.minenex.cattidiary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.minenex.cattidiary.database.DiaryDatabase;
import com.minenex.cattidiary.view.MainAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.ui.AppFlags;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.ItemCache;
import app.ui.ViewClickUtils;
import dao.DiaryDao;
import prefs.PrefsManager;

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

    /** Runs a query of the app's DAO off the main thread. */
    public static <T> T dao(Function<DiaryDao, T> query) {
        return io(() -> query.apply(DiaryDatabase.getDatabase(RuntimeEnvironment.getApplication()).diaryDao()));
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

    /** A finger's tap (down, up) in the middle of a view, for the views that act on touch rather than on click. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(400);
    }

    /** Clicks a view once the 300 ms click debounce has passed, then lets the app run past it again. */
    public static void click(View view) {
        idle(400);
        assertTrue(view.performClick());
        idle(400);
    }

    /** Clicks a view of the screen the nav host shows now. */
    public static void click(FragmentActivity activity, int id) {
        click(shownView(activity, id));
    }

    /** The fragment the nav host shows now. */
    public static Fragment shownFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A view of the screen the nav host shows now. */
    public static View shownView(FragmentActivity activity, int id) {
        return shownFragment(activity).requireView().findViewById(id);
    }

    /** The main list's row (item_content) of the entry with this title, or null. */
    public static View listRow(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.rcvDiary).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.tvTitle && title.contentEquals(((TextView) v).getText())) {
                View row = v;
                while (((View) row.getParent()).getId() != R.id.rcvContent) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        return null;
    }

    /** A stored and enabled passcode. */
    public static void lockWith(String code) {
        PrefsManager.setPassword(code);
        PrefsManager.setPasswordEnabled(true);
    }

    /** Another app's activity, answering to the filter. */
    public static void addActivity(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** An email app, for the feedback email. */
    public static void addMailApp() {
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        addActivity("org.example.mail", mail);
        // Robolectric resolves the intent itself, not its mailto: selector as Android does.
        addActivity("org.example.mail", new IntentFilter(Intent.ACTION_SEND_MULTIPLE));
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
