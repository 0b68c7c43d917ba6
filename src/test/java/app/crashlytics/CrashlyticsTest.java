/*
 * Robolectric tests for the crash-reporting startup chain and the analytics receiver. Every
 * continuation runs on a direct executor, so results are visible as soon as a call returns.
 * Robolectric's captured log is searched for the expected error messages. The init task must wait
 * for the controller's start task before configuring and must queue report sending only when
 * asked. The receiver must route events by their origin parameter.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import app.crashlytics2.AutoConfigContinuation;
import app.crashlytics2.CrashlyticsController;
import app.crashlytics2.SettingsErrorHandler;
import app.settings.SettingsProvider;
import app.settings.model.SettingsData;
import b6.f0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    /**
     * A direct executor runs each continuation on the calling thread, so a completed task's next
     * step has already run when the call returns.
     */
    private final ExecutorService direct = MoreExecutors.newDirectExecutorService();

    /**
     * True when the FirebaseCrashlytics tag logged exactly this message at ERROR level.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.type == Log.ERROR && message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initTaskConfiguresAfterStartAndQueuesSendOnlyWithSendReports() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:123:android:abc")
                        .setApiKey("AIzaTestKey").setProjectId("test-project").build(), "test");
        SettingsData settings = new SettingsData();
        SettingsProvider provider = new SettingsProvider(settings);
        List<Runnable> storeQueue = new ArrayList<>();
        f0_2 store = new f0_2(storeQueue::add);
        store.pendingReports.add("report");

        CrashlyticsController controller = new CrashlyticsController(app);
        // call only builds the chain and returns null; nothing is configured until the start task
        // completes.
        assertNull(new CrashlyticsInitTask(controller, direct, provider, true, store).call());
        assertNull(controller.configuredAppId);
        // Completing the start task runs the waiting configuration step at once.
        controller.startTask.setResult(null);
        assertEquals("1:123:android:abc", controller.configuredAppId);
        assertSame(settings, controller.configuredSettings);

        // With sendReports true exactly one job is queued; running the queue sends the single
        // pending report.
        assertEquals(1, storeQueue.size());
        while (!storeQueue.isEmpty()) {
            storeQueue.remove(0).run();
        }
        assertEquals(List.of("report"), store.sentReports);

        // With sendReports false, no send is queued.
        new CrashlyticsInitTask(new CrashlyticsController(app), direct, provider, false, store).call();
        assertTrue(storeQueue.isEmpty());
    }

    @Test
    public void autoConfigErrorIsLoggedAndFailsTheTask() {
        AutoConfigContinuation step = new AutoConfigContinuation(
                new CrashlyticsController(null), "id", new SettingsProvider(null), direct);
        // then must both throw IllegalStateException and log the auto-configuration error.
        assertThrows(IllegalStateException.class, () -> step.then(null));
        assertTrue(logged("Error performing auto configuration."));
    }

    @Test
    public void failedSettingsTaskIsLoggedAndChainGoesOn() {
        // The handler receives the failed task, logs it and returns normally, so the continuation
        // task succeeds.
        Task<Object> next = Tasks.<Void>forException(new RuntimeException("down"))
                .continueWith(direct, new SettingsErrorHandler(null));
        assertTrue(next.isSuccessful());
        assertTrue(logged("Error fetching settings."));
    }

    @Test
    public void receiverRoutesNamedEventsByOrigin() {
        List<String> primary = new ArrayList<>();
        List<String> fallback = new ArrayList<>();
        CrashlyticsAnalyticsReceiver receiver = new CrashlyticsAnalyticsReceiver();
        // Each listener records name and origin, so the lists show which listener got each event.
        receiver.primaryListener = (name, params) -> primary.add(name + ":" + params.getString("_o"));
        receiver.fallbackListener = (name, params) -> fallback.add(name + ":" + params.getString("_o"));

        // Origin "clx" goes to the primary listener; other origins go to the fallback.
        receiver.onMessageTriggered(1, event("crash", "clx"));
        receiver.onMessageTriggered(2, event("open", "app"));
        Bundle noParams = new Bundle();
        noParams.putString("name", "bare");
        // A name with no params bundle still reaches the fallback, and its origin reads as null.
        receiver.onMessageTriggered(3, noParams);

        assertEquals(List.of("crash:clx"), primary);
        assertEquals(List.of("open:app", "bare:null"), fallback);
    }

    @Test
    public void receiverDropsNamelessEventsAndEventsWithoutListener() {
        List<String> got = new ArrayList<>();
        CrashlyticsAnalyticsReceiver receiver = new CrashlyticsAnalyticsReceiver();
        // Only the fallback is set, so the "clx" event finds no listener and is dropped rather
        // than redirected.
        receiver.fallbackListener = (name, params) -> got.add(name);

        // A null bundle and a null name are both dropped without throwing.
        receiver.onMessageTriggered(1, null);
        receiver.onMessageTriggered(2, event(null, "app"));
        receiver.onMessageTriggered(3, event("crash", "clx"));

        assertTrue(got.isEmpty());
    }

    /**
     * Builds the extras the receiver reads: the event name plus a nested params bundle with the
     * origin under "_o".
     */
    private static Bundle event(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putBundle("params", params);
        return extras;
    }
}
