/*
 * Success step that ignores the previous task's result and continues the chain with the provider's
 * settings task, so later steps receive the settings.
 */
package app.crashlytics2;

import app.settings.SettingsProvider;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class SettingsContinuation implements SuccessContinuation {
    public final SettingsProvider settingsProvider;

    public SettingsContinuation(CrashlyticsController crashlyticsController, SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Task then(Object obj) throws Exception {
        return this.settingsProvider.getSettings();
    }
}
