// Stand-in for the crash-reporting SDK's settings provider, which no registry serves: a small working
// replacement written from its callers (app/crashlytics, app/crashlytics2). The crash server is not
// here: the settings it serves are the ones it is given.
package app.settings;

import app.settings.model.SettingsData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsProvider {
    private final SettingsData settings;

    public SettingsProvider(SettingsData settings) {
        this.settings = settings;
    }

    /** The settings given to this provider, as a finished task (its result is null when none were given). */
    public Task<SettingsData> getSettings() {
        return Tasks.forResult(settings);
    }
}
