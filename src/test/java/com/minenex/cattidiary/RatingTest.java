/*
 * Robolectric tests for the rating panel on the read screen and the rating dialog on the main
 * list, both shown through MainAct. openRead launches with an empty store, waits for the intro
 * entry titled with the app name and opens it, then the tests step the clock with idle and check
 * which star drawables are shown and which stars are enabled. The panel stars stay disabled for
 * the first moments after opening, so tests that tap them wait 4300 ms first. Home-dialog tests
 * set AppFlags.launchCount to 1 before launching, and homeDialog expects the count to be 2 with
 * the dialog showing.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.addMailApp;
import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.listRow;
import static com.minenex.cattidiary.AppTestSupport.tap;
import static com.minenex.cattidiary.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppFlags;
import prefs.PrefsManager;

/** The read screen's rating panel and the home rating dialog, through MainAct. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Index 0 is the first star, so starImage(activity, 4) reads the fifth.
     */
    private static final int[] STARS = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5};

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Opens the splash's intro entry from the main list. */
    private static MainAct openRead() {
        MainAct activity = launch().get();
        String title = activity.getString(R.string.app_name);
        waitFor(() -> listRow(activity, title) != null);
        listRow(activity, title).performClick();
        waitFor(() -> activity.findViewById(R.id.rlRateApp) != null);
        return activity;
    }

    private static int starImage(MainAct activity, int star) {
        // Reads the drawable resource the star's ImageView was created from, so a filled and an
        // unfilled star can be told apart.
        return shadowOf(((ImageView) activity.findViewById(STARS[star])).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void panelShowsAfterReadingWithNoSave() {
        MainAct activity = openRead();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlRateApp).getVisibility());
        // Right after opening, the first star shows filled and does not take taps.
        assertEquals(R.drawable.ic_star_up2, starImage(activity, 0));
        assertFalse(activity.findViewById(R.id.ivStar1).isEnabled());
        idle(1800);
        // At 1800 ms the fifth star shows unfilled and the first star is still disabled; after
        // 4300 ms in all, the stars accept taps.
        assertEquals(R.drawable.ic_un_star_up, starImage(activity, 4));
        assertFalse(activity.findViewById(R.id.ivStar1).isEnabled());
        idle(2500);
        assertTrue(activity.findViewById(R.id.ivStar5).isEnabled());
        tap(activity.findViewById(R.id.btnRate));
        // Submitting with no star chosen opens no dialog and leaves the app unrated.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PrefsManager.isRated());
    }

    @Test
    public void aPressThatTheScreenTakesBackLeavesTheStarAndTheBackButtonFullSize() {
        MainAct activity = openRead();
        idle(4300);
        for (int id : new int[] {R.id.ivStar3, R.id.btnWriteBack}) {
            View view = activity.findViewById(id);
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // ACTION_DOWN shrinks the view to 90% of its size.
            assertEquals(0.9f, view.getScaleX(), 0f);
            // a scrolling parent takes the gesture over while the finger is still on the view
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
            assertEquals(1f, view.getScaleX(), 0f);
            assertEquals(1f, view.getScaleY(), 0f);
        }
        idle(400);
        // The cancelled presses neither leave the read screen nor mark the app rated.
        assertEquals(R.id.readDiaryFrag, currentDestination(activity));
        assertFalse(PrefsManager.isRated());
    }

    @Test
    public void threeStarsThenFeedbackMarksRatedHidesPanelAndOpensEmail() {
        MainAct activity = openRead();
        // A mail handler is registered before the feedback flow starts an activity.
        addMailApp();
        idle(4300);
        tap(activity.findViewById(R.id.ivStar3));
        // Three stars fill indexes 0 to 2, leave index 3 unfilled and change the button text to
        // the feedback label.
        assertEquals(R.drawable.ic_star_up2, starImage(activity, 2));
        assertEquals(R.drawable.ic_un_star_up, starImage(activity, 3));
        assertEquals(activity.getString(R.string.feed_back), ((TextView) activity.findViewById(R.id.btnRate)).getText().toString());
        tap(activity.findViewById(R.id.btnRate));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Confirming the alert closes it, marks the app rated, hides the panel and starts an
        // ACTION_SEND_MULTIPLE intent.
        tap(alert.findViewById(R.id.btnConfirmDialog));
        assertFalse(alert.isShowing());
        assertTrue(PrefsManager.isRated());
        assertEquals(View.GONE, activity.findViewById(R.id.rlRateApp).getVisibility());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fiveStarsOpensTheStore() {
        MainAct activity = openRead();
        idle(4300);
        tap(activity.findViewById(R.id.ivStar5));
        tap(activity.findViewById(R.id.btnRate));
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Five stars send the user to the store page built from the package name, also marking the
        // app rated and hiding the panel.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(PrefsManager.isRated());
        assertEquals(View.GONE, activity.findViewById(R.id.rlRateApp).getVisibility());
    }

    /** The dialog the main list shows on the trigger: once, so launchCount moves on to 2. */
    private static Dialog homeDialog() {
        // Whichever dialog was shown last must be the rating dialog and must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, AppFlags.launchCount);
        return dialog;
    }

    @Test
    public void homeDialogShowsAfterTheRunsFirstSave() {
        AppFlags.launchCount = 1;
        launch();
        Dialog dialog = homeDialog();
        assertNotNull(dialog.findViewById(R.id.ivStar1));
    }

    @Test
    public void homeSubmitWithNoStarStaysOpen() {
        AppFlags.launchCount = 1;
        launch();
        Dialog dialog = homeDialog();
        dialog.findViewById(R.id.btnRate).performClick();
        // Submitting with no star shows this toast and keeps the dialog open and the app unrated.
        assertEquals("You must choose star", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(PrefsManager.isRated());
    }

    @Test
    public void homeTwoStarsSubmitClosesAndMarksRated() {
        AppFlags.launchCount = 1;
        launch();
        Dialog dialog = homeDialog();
        dialog.findViewById(R.id.ivStar2).performClick();
        // Lets the star tap's posted work settle before submitting.
        idle(400);
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrefsManager.isRated());
        // The chosen star count is logged under the "Analytics" tag as Rate_number=2.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("Home_Rate_Param: Rate_number=2")));
    }

    @Test
    public void homePauseResumeReshowsAnOpenDialog() {
        AppFlags.launchCount = 1;
        ActivityController<MainAct> controller = launch();
        Dialog dialog = homeDialog();
        controller.pause();
        // Pausing hides the open dialog, and resuming shows the same Dialog instance again.
        assertFalse(dialog.isShowing());
        controller.resume();
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
