// Stand-in for the crash-reporting SDK's controller (its onboarding step), which no registry serves:
// a small working replacement written from its callers (app/crashlytics, app/crashlytics2). The crash
// server behind it is not here: auto-configuration keeps what it ran with and sends nothing anywhere.
package app.crashlytics2;

import app.settings.SettingsProvider;
import app.settings.model.SettingsData;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

public class CrashlyticsController {
    /** The app whose options give the app id. */
    public final FirebaseApp firebaseApp;
    /** Succeeds once the controller has started; work chained on its task waits until then. */
    public final TaskCompletionSource<Void> startTask = new TaskCompletionSource<>();
    /** The app id and settings of the last auto-configuration; null until one has run. */
    public volatile String configuredAppId;
    public volatile SettingsData configuredSettings;

    public CrashlyticsController(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    /** Configures the app with the fetched settings; fails when there are none. */
    public static void performAutoConfiguration(CrashlyticsController controller, SettingsData settings, String appId,
                                                SettingsProvider settingsProvider, Executor executor, boolean dataCollectionEnabled) {
        if (settings == null) {
            throw new IllegalStateException("No settings to configure app " + appId + " with.");
        }
        controller.configuredSettings = settings;
        controller.configuredAppId = appId;
    }
}
