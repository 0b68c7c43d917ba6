/*
 * Drives the settings screen through MainAct under Robolectric, opening it from the main list and
 * checking where each row leads: the back button, the passcode switch, the change-passcode row,
 * privacy policy, theme, rate and feedback. Each test starts the app again through launch and uses
 * the click helpers, so setUp and tearDown clear the shared state that one test leaves for the
 * next. Passcode state is read and written through PrefsManager, and the tests compare it with
 * what the switch shows. Outgoing intents are read from Robolectric's record of started
 * activities.
 */
package com.minenex.cattidiary;

import static com.minenex.cattidiary.AppTestSupport.addActivity;
import static com.minenex.cattidiary.AppTestSupport.addMailApp;
import static com.minenex.cattidiary.AppTestSupport.click;
import static com.minenex.cattidiary.AppTestSupport.currentDestination;
import static com.minenex.cattidiary.AppTestSupport.idle;
import static com.minenex.cattidiary.AppTestSupport.launch;
import static com.minenex.cattidiary.AppTestSupport.lockWith;
import static com.minenex.cattidiary.AppTestSupport.shownView;
import static com.minenex.cattidiary.AppTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;

import com.minenex.cattidiary.view.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.ViewClickUtils;
import prefs.PrefsManager;

/** The settings screen, opened from the main list, and the job of each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by openSettings or by the test itself before any helper that reads views from it is
     * called.
     */
    private MainAct activity;

    /**
     * Without this, a click early in a test could land inside the debounce window left by the
     * previous test's last click and be dropped.
     */
    @Before
    public void setUp() {
        // The debounce time is shared by all views and the clock starts over in each test.
        ViewClickUtils.lastClickTime = 0L;
    }

    @After
    public void tearDown() {
        // Runs after every test, so state set by one test, such as a stored passcode or a
        // registered app, does not reach the next.
        AppTestSupport.reset();
    }

    /** Starts the app, lets the splash pass and opens settings with the main list's button. */
    private void openSettings() {
        // Asserting the main list first means a failure here points at launch or the splash, not
        // at the settings button.
        activity = launch().get();
        assertEquals(R.id.mainFrag, currentDestination(activity));
        click(activity, R.id.btnSetting);
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    /**
     * Reads the switch on screen rather than PrefsManager, so the assertions check what the user
     * sees.
     */
    private boolean switchShown() {
        return ((SwitchCompat) shownView(activity, R.id.passcodeSwitch)).isChecked();
    }

    @Test
    public void settingsOpensFromTheMainListAndItsBackButtonReturns() {
        openSettings();
        click(activity, R.id.btnBack);
        assertEquals(R.id.mainFrag, currentDestination(activity));
    }

    @Test
    public void passcodeSwitchShowsWhetherTheLockIsOn() {
        // lockWith runs before settings is opened, so the settings screen reads a lock that is
        // already on when it is built.
        activity = launch().get();
        lockWith("1234");
        click(activity, R.id.btnSetting);
        assertTrue(switchShown());
    }

    @Test
    public void switchingOnWithNoCodeCreatesOneThenShowsTheLockOn() {
        openSettings();
        assertFalse(switchShown());
        // With no stored code, the switch goes to the passcode screen instead of turning the lock
        // on directly.
        click(activity, R.id.passcodeSwitch);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        // The same argument value, 1, is expected here and when the change-passcode row is used,
        // so both open the passcode screen the same way.
        assertEquals(1, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentBackStackEntry().getArguments().getInt("TYPE_PASSWORD"));
        // The lock stays off until a code has been entered.
        assertFalse(PrefsManager.isPasswordEnabled());
        // The test expects eight presses of the same key, button2, to finish the passcode flow and
        // store "2222".
        for (int i = 0; i < 8; i++) {
            shownView(activity, R.id.button2).performClick();
        }
        // Gives the passcode screen time to finish and return to settings before the destination
        // is checked.
        idle(400);
        assertEquals(R.id.settingFrag, currentDestination(activity));
        assertEquals("2222", PrefsManager.getPassword());
        assertTrue(PrefsManager.isPasswordEnabled());
        assertTrue(switchShown());
    }

    @Test
    public void switchingOnWithACodeStoredTurnsTheLockOn() {
        openSettings();
        // The code is stored after settings is open but before the switch is used, so the switch
        // sees a code and stays on settings.
        PrefsManager.setPassword("1234");
        click(activity, R.id.passcodeSwitch);
        assertEquals(R.id.settingFrag, currentDestination(activity));
        assertTrue(PrefsManager.isPasswordEnabled());
        assertTrue(switchShown());
    }

    @Test
    public void switchingOffTurnsTheLockOffAndKeepsTheCode() {
        activity = launch().get();
        lockWith("1234");
        click(activity, R.id.btnSetting);
        // Turning the switch off removes only the enabled flag; the stored code is still 1234
        // afterwards.
        click(activity, R.id.passcodeSwitch);
        assertFalse(PrefsManager.isPasswordEnabled());
        assertEquals("1234", PrefsManager.getPassword());
        assertFalse(switchShown());
    }

    @Test
    public void changePasscodeOpensThePasscodeScreen() {
        openSettings();
        click(activity, R.id.changePasscodeLayout);
        assertEquals(R.id.passCodeFrag, currentDestination(activity));
        assertEquals(1, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentBackStackEntry().getArguments().getInt("TYPE_PASSWORD"));
    }

    @Test
    public void privacyPolicyShowsItsTitleAndTextAndReturns() {
        openSettings();
        click(activity, R.id.privacyLayout);
        assertEquals(R.id.policyFrag, currentDestination(activity));
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) shownView(activity, R.id.tbTitlePolicy)).getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy_content),
                ((TextView) shownView(activity, R.id.tvDiaryContent)).getText().toString());
        // tap is used here rather than click.
        tap(shownView(activity, R.id.btnPolicyBack));
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    @Test
    public void themeOpensTheThemeScreenAndReturns() {
        openSettings();
        click(activity, R.id.themeLayout);
        assertEquals(R.id.themeFrag, currentDestination(activity));
        click(activity, R.id.btnThemeBack);
        assertEquals(R.id.settingFrag, currentDestination(activity));
    }

    @Test
    public void rateOpensTheStorePage() {
        openSettings();
        // With no activity check in place, the first intent recorded is the store-app link built
        // from the package name.
        click(activity, R.id.rateLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        // Only a browser for https links is registered, so no app can answer the market link.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        addActivity("org.example.browser", web);
        // With activity checking on, starting an intent that nothing resolves throws, which makes
        // the app fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openSettings();
        click(activity, R.id.rateLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                intent.getDataString());
        // Only the web intent was recorded, so the failed store intent left nothing behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackOpensAnEmailWithTheDeviceInformation() {
        // Registers an app that can answer mail, which the feedback row needs in order to start an
        // intent.
        addMailApp();
        openSettings();
        click(activity, R.id.feedbackLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        // The mailto: selector limits matching apps to mail apps, while ACTION_SEND_MULTIPLE
        // carries the address, subject and body as extras.
        assertEquals("mailto:", intent.getSelector().getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback to "));
        String body = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the assertion message, so a failure prints the whole text.
        assertTrue(body, body.contains("DEVICE INFORMATION"));
        assertTrue(body, body.contains("Manufacturer " + Build.MANUFACTURER + ", Model " + Build.MODEL));
    }

    @Test
    public void feedbackWithNoEmailAppShowsTheToast() {
        // No mail app is registered here, so nothing answers and the row falls back to a toast.
        openSettings();
        click(activity, R.id.feedbackLayout);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("you need install gmail", ShadowToast.getTextOfLatestToast());
    }
}
