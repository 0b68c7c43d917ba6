// Stand-in for the crash-reporting SDK's send step of its report store, which no registry serves:
// written from its caller (CrashlyticsInitTask). Once the settings are in, the pending reports go to
// the stand-in server (the store's sentReports); nothing is sent anywhere.
package b6;

import app.settings.SettingsProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class d0_2 implements Callable<Task<Void>> {
    private final f0_2 reportStore;
    private final SettingsProvider settingsProvider;

    public d0_2(f0_2 reportStore, SettingsProvider settingsProvider) {
        this.reportStore = reportStore;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Task<Void> call() {
        return settingsProvider.getSettings().onSuccessTask(reportStore.backgroundExecutor, settings -> {
            if (settings == null) {
                throw new IllegalStateException("No settings: reports stay pending.");
            }
            synchronized (reportStore) {
                reportStore.sentReports.addAll(reportStore.pendingReports);
                reportStore.pendingReports.clear();
            }
            return Tasks.forResult(null);
        });
    }
}
