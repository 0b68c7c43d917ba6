/*
 * Robolectric tests for the passcode screen inside MainAct (setting a code, changing it, and
 * unlocking at launch or on return) and for the standalone PassCodeAct. Digits are typed by
 * clicking the keypad buttons listed in KEYS, then each test checks the prompt or error text, how
 * many dots are solid, which navigation destination shows, and what PrefsManager stores. setUp
 * initialises PrefsManager on the Robolectric application so tests can write a code before
 * launching, and lockWith stores a code before MainAct or PassCodeAct starts.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.click;
import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.lockWith;
import static com.minenex.cattidiary.AppTestSupport.shownView;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minenex.cattidiary.view.MainAct;
import com.minenex.cattidiary.view.PassCodeAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.PrefsManager;

/** The passcode screen, set, changed and asked for from MainAct, and its activity form. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    /**
     * Indexed by digit, so type maps a character c to KEYS[c - '0'], e.g. '7' to button7; any
     * non-digit character would fall outside the array.
     */
    private static final int[] KEYS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private MainAct activity;

    @Before
    public void setUp() {
        // Needed before any test calls PrefsManager.setPassword or reads the stored code.
        PrefsManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Presses the keys of the shown passcode screen. */
    private static void type(Activity shown, String code) {
        for (char c : code.toCharArray()) {
            // performClick returns true only when a click listener is attached, so each key must
            // be wired up.
            assertTrue(shown.findViewById(KEYS[c - '0']).performClick());
        }
        // Lets work posted by the key clicks run before the caller asserts.
        idle(100);
    }

    private void type(String code) {
        type(activity, code);
    }

    private String text(int id) {
        return ((TextView) shownView(activity, id)).getText().toString();
    }

    /** Dots shown solid: one for each digit entered, all of them in the error state. */
    private static int solidDots(View passCodeView) {
        // The dots are the direct children of the passcode view, and a dot counts as solid only
        // when its alpha is exactly 1.
        ViewGroup dots = (ViewGroup) passCodeView;
        int solid = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).getAlpha() == 1f) {
                solid++;
            }
        }
        return solid;
    }

    private static boolean showsError(View passCodeView) {
        View dot = ((ViewGroup) passCodeView).getChildAt(0);
        // Only the first dot is checked: its GradientDrawable fill is compared with the single
        // fixed ARGB value that marks the error state.
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor() == 0xFFE53935;
    }

    private void openFromMainList() {
        activity = launch().get();
        // With no stored code, launch lands on the main list, and the lock button opens the
        // passcode screen.
        assertEquals(R.id.mainFrag, currentDestination(activity));
        click(activity, R.id.btnLock);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
    }

    @Test
    public void setAsksTwiceThenStoresTheCodeAndLocks() {
        openFromMainList();
        assertEquals(activity.getString(R.string.enter_password), text(R.id.passcodeText));
        type("12");
        // Two digits give two solid dots; the fourth digit completes a code, switches to the
        // repeat prompt and empties the dots.
        assertEquals(2, solidDots(shownView(activity, R.id.passCodeView)));
        type("34");
        assertEquals(activity.getString(R.string.enter_password_again), text(R.id.passcodeText));
        assertEquals(0, solidDots(shownView(activity, R.id.passCodeView)));
        type("1234");
        assertEquals(R.id.mainFrag, currentDestination(activity));
        assertEquals("1234", PrefsManager.getPassword());
        assertTrue(PrefsManager.isPasswordEnabled());
    }

    @Test
    public void setWithDifferentCodesShowsTheMismatchAndClears() {
        openFromMainList();
        type("1234");
        type("5678");
        // Different codes keep the passcode screen open and store nothing.
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        assertEquals(activity.getString(R.string.re_password_wrong), text(R.id.tvWrongPass));
        assertEquals(0, solidDots(shownView(activity, R.id.passCodeView)));
        assertNull(PrefsManager.getPassword());
        assertFalse(PrefsManager.isPasswordEnabled());
    }

    @Test
    public void changeChecksTheOldCodeThenStoresTheNewOne() {
        PrefsManager.setPassword("1234");
        openFromMainList();
        // With a code already stored, the screen first asks for the old one.
        assertEquals(activity.getString(R.string.enter_old_password), text(R.id.passcodeText));
        type("9999");
        assertEquals(activity.getString(R.string.old_password_wrong), text(R.id.tvWrongPass));
        // A wrong old code shows its error and clears the dots for a new try.
        assertEquals(0, solidDots(shownView(activity, R.id.passCodeView)));
        type("1234");
        assertEquals(activity.getString(R.string.enter_new_password), text(R.id.passcodeText));
        type("5678");
        assertEquals(activity.getString(R.string.enter_password_again), text(R.id.passcodeText));
        type("5678");
        assertEquals(R.id.mainFrag, currentDestination(activity));
        assertEquals("5678", PrefsManager.getPassword());
        assertTrue(PrefsManager.isPasswordEnabled());
    }

    @Test
    public void atLaunchTheLockAsksForTheCode() {
        lockWith("1234");
        activity = launch().get();
        // A stored code sends the launch straight to the passcode screen.
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        type("4321");
        assertEquals(activity.getString(R.string.wrong_password), text(R.id.tvWrongPass));
        // A wrong code clears the dots and leaves the screen in place; the right one goes on to
        // the main list without finishing the activity.
        assertEquals(0, solidDots(shownView(activity, R.id.passCodeView)));
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        type("1234");
        assertEquals(R.id.mainFrag, currentDestination(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void atLaunchBackLeavesTheApp() {
        lockWith("1234");
        activity = launch().get();
        // Back on the launch lock finishes the activity instead of revealing the list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onReturnTheLockAsksAgainAndTheCodeLeadsBack() {
        lockWith("1234");
        ActivityController<MainAct> controller = launch();
        activity = controller.get();
        // Coming back while the passcode screen shows asks nothing more.
        controller.pause().stop().restart().start().resume();
        idle(400);
        type("1234");
        assertEquals(R.id.mainFrag, currentDestination(activity));
        // Going to settings first shows that unlocking after a return leads back to the screen
        // that was open, not to the main list.
        click(activity, R.id.btnSetting);
        assertEquals(R.id.settingFrag, currentDestination(activity));
        controller.pause().stop().restart().start().resume();
        idle(400);
        // Stopping and restarting while settings shows brings the passcode screen back.
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        type("1234");
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    @Test
    public void onReturnDuringTheSplashTheSplashLeadsOn() {
        lockWith("1234");
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        activity = controller.get();
        controller.pause().stop().restart().start().resume();
        // Shortly after the restart the splash is still showing, and it moves on to the passcode
        // screen on its own.
        idle(100);
        assertEquals(R.id.splashFragNew, currentDestination(activity));
        waitFor(() -> currentDestination(activity) != R.id.splashFragNew);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        type("1234");
        assertEquals(R.id.mainFrag, currentDestination(activity));
    }

    @Test
    public void deleteClearsTheDigitsAndCancelLeaves() {
        openFromMainList();
        type("123");
        assertEquals(3, solidDots(shownView(activity, R.id.passCodeView)));
        // Delete clears every entered digit, not just the last one: three solid dots drop to zero.
        click(activity, R.id.btnDelete);
        assertEquals(0, solidDots(shownView(activity, R.id.passCodeView)));
        click(activity, R.id.cancelText);
        // Cancel returns to the main list without storing a code.
        assertEquals(R.id.mainFrag, currentDestination(activity));
        assertNull(PrefsManager.getPassword());
    }

    @Test
    public void passCodeActFinishesOnTheRightCodeOnly() {
        lockWith("1234");
        PassCodeAct act = Robolectric.buildActivity(PassCodeAct.class).setup().get();
        type(act, "4321");
        assertEquals(act.getString(R.string.wrong_password),
                ((TextView) act.findViewById(R.id.tvWrongPass)).getText().toString());
        View code = act.findViewById(R.id.passCodeView);
        // A wrong code shows both the error text and the error fill on the dots, and the activity
        // keeps running.
        assertTrue(showsError(code));
        assertFalse(act.isFinishing());
        type(act, "1");
        // The first digit after an error clears the error fill and starts a new code, so "1"
        // followed by "234" makes the full "1234" that finishes the activity.
        assertFalse(showsError(code));
        assertEquals(1, solidDots(code));
        type(act, "234");
        assertTrue(act.isFinishing());
    }

    @Test
    public void passCodeActBackLeavesTheApp() {
        lockWith("1234");
        PassCodeAct act = Robolectric.buildActivity(PassCodeAct.class).setup().get();
        // PassCodeAct's back press is called directly, and it finishes the activity.
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }
}
