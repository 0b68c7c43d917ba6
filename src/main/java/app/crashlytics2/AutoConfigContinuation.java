/*
 * Runs as the success step of a settings task chain. It receives the fetched settings and passes
 * them to the controller's auto-configuration routine, together with the app id, provider and
 * executor captured at construction. A failure is logged under the crash reporting tag and
 * rethrown, so the returned chain fails instead of hiding the error.
 */
package app.crashlytics2;

import android.util.Log;

import app.settings.SettingsProvider;
import app.settings.model.SettingsData;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class AutoConfigContinuation implements SuccessContinuation {
    public final String appId;
    public final CrashlyticsController controller;
    public final Executor executor;
    public final SettingsProvider settingsProvider;

    public AutoConfigContinuation(CrashlyticsController crashlyticsController, String appId, SettingsProvider settingsProvider, Executor executor) {
        this.controller = crashlyticsController;
        this.appId = appId;
        this.settingsProvider = settingsProvider;
        this.executor = executor;
    }

    @Override
    public Task then(Object obj) throws Exception {
        // The cast sits outside the try, so a result that is not SettingsData throws
        // ClassCastException without the log line.
        SettingsData settingsData = (SettingsData) obj;
        try {
            CrashlyticsController.performAutoConfiguration(this.controller, settingsData, this.appId, this.settingsProvider, this.executor, true);
            // A finished task: there is no further async work to chain (onSuccessTask fails on null).
            return Tasks.forResult(null);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", e);
            throw e;
        }
    }
}
