package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ui.ViewClickUtils;
import prefs.PrefsManager;

/** Issue 7: the settings screen, opened from the main list, and the job of each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainAct activity;

    @Before
    public void setUp() {
        // The debounce time is shared by all views and the clock starts over in each test.
        ViewClickUtils.lastClickTime = 0L;
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
        ViewClickUtils.lastClickTime = 0L;
    }

    /** Starts the app, lets the splash pass and opens settings with the main list's button. */
    private void openSettings() {
        activity = launch().get();
        assertEquals(R.id.mainFrag, currentDestination(activity));
        click(R.id.btnSetting);
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    /** A view of the screen now shown. */
    private View view(int id) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    /** Clicks a view of the screen now shown, then lets the app run past the click debounce. */
    private void click(int id) {
        idle(400);
        assertTrue(view(id).performClick());
        idle(400);
    }

    /** A finger press and release in the middle of a view (for buttons that listen to touches). */
    private void tap(int id) {
        idle(400);
        View v = view(id);
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(400);
    }

    private boolean switchShown() {
        return ((SwitchCompat) view(R.id.passcodeSwitch)).isChecked();
    }

    private static void addActivity(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void settingsOpensFromTheMainListAndItsBackButtonReturns() {
        openSettings();
        click(R.id.btnBack);
        assertEquals(R.id.mainFrag, currentDestination(activity));
    }

    @Test
    public void passcodeSwitchShowsWhetherTheLockIsOn() {
        activity = launch().get();
        PrefsManager.setPassword("1234");
        PrefsManager.setPasswordEnabled(true);
        click(R.id.btnSetting);
        assertTrue(switchShown());
    }

    @Test
    public void switchingOnWithNoCodeCreatesOneThenShowsTheLockOn() {
        openSettings();
        assertFalse(switchShown());
        click(R.id.passcodeSwitch);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        assertEquals(1, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentBackStackEntry().getArguments().getInt("TYPE_PASSWORD"));
        assertFalse(PrefsManager.isPasswordEnabled());
        for (int i = 0; i < 8; i++) {
            view(R.id.button2).performClick();
        }
        idle(400);
        assertEquals(R.id.settingFrag, currentDestination(activity));
        assertEquals("2222", PrefsManager.getPassword());
        assertTrue(PrefsManager.isPasswordEnabled());
        assertTrue(switchShown());
    }

    @Test
    public void switchingOnWithACodeStoredTurnsTheLockOn() {
        openSettings();
        PrefsManager.setPassword("1234");
        click(R.id.passcodeSwitch);
        assertEquals(R.id.settingFrag, currentDestination(activity));
        assertTrue(PrefsManager.isPasswordEnabled());
        assertTrue(switchShown());
    }

    @Test
    public void switchingOffTurnsTheLockOffAndKeepsTheCode() {
        activity = launch().get();
        PrefsManager.setPassword("1234");
        PrefsManager.setPasswordEnabled(true);
        click(R.id.btnSetting);
        click(R.id.passcodeSwitch);
        assertFalse(PrefsManager.isPasswordEnabled());
        assertEquals("1234", PrefsManager.getPassword());
        assertFalse(switchShown());
    }

    @Test
    public void changePasscodeOpensThePasscodeScreen() {
        openSettings();
        click(R.id.changePasscodeLayout);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        assertEquals(1, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentBackStackEntry().getArguments().getInt("TYPE_PASSWORD"));
    }

    @Test
    public void privacyPolicyShowsItsTitleAndTextAndReturns() {
        openSettings();
        click(R.id.privacyLayout);
        assertEquals(R.id.policyFrag, currentDestination(activity));
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) view(R.id.tbTitlePolicy)).getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy_content),
                ((TextView) view(R.id.tvDiaryContent)).getText().toString());
        tap(R.id.btnPolicyBack);
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    @Test
    public void themeOpensTheThemeScreenAndReturns() {
        openSettings();
        click(R.id.themeLayout);
        assertEquals(R.id.themeFrag, currentDestination(activity));
        click(R.id.btnThemeBack);
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    @Test
    public void rateOpensTheStorePage() {
        openSettings();
        click(R.id.rateLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        addActivity("org.example.browser", web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openSettings();
        click(R.id.rateLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                intent.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackOpensAnEmailWithTheDeviceInformation() {
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        addActivity("org.example.mail", mail);
        // Robolectric resolves the intent itself, not its mailto: selector as Android does.
        addActivity("org.example.mail", new IntentFilter(Intent.ACTION_SEND_MULTIPLE));
        openSettings();
        click(R.id.feedbackLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals("mailto:", intent.getSelector().getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback to "));
        String body = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("DEVICE INFORMATION"));
        assertTrue(body, body.contains("Manufacturer " + Build.MANUFACTURER + ", Model " + Build.MODEL));
    }

    @Test
    public void feedbackWithNoEmailAppShowsTheToast() {
        openSettings();
        click(R.id.feedbackLayout);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("you need install gmail", ShadowToast.getTextOfLatestToast());
    }
}
