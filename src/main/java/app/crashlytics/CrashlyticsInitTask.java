/*
 * Starts Crashlytics work when called. It chains two continuations onto the controller's start
 * task and, when sendReports is set, queues a job on the report store's background executor. call
 * returns null and does not wait on the tasks it chains.
 */
package app.crashlytics;

import androidx.annotation.NonNull;

import b6.d0_2;
import b6.f0_2;
import b6.t0_2;
import b6.v0_2;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.crashlytics2.AutoConfigContinuation;
import app.crashlytics2.CrashlyticsController;
import app.crashlytics2.SettingsContinuation;
import app.settings.SettingsProvider;

public class CrashlyticsInitTask implements Callable<Void> {
    public final f0_2 reportStore;
    public final boolean sendReports;
    public final CrashlyticsController controller;
    public final SettingsProvider settingsTask;
    public final ExecutorService executor;

    public CrashlyticsInitTask(@NonNull CrashlyticsController controller, @NonNull ExecutorService executor, @NonNull SettingsProvider settingsTask, boolean sendReports, @NonNull f0_2 reportStore) {
        this.controller = controller;
        this.executor = executor;
        this.settingsTask = settingsTask;
        this.sendReports = sendReports;
        this.reportStore = reportStore;
    }

    @Override
    public Void call() {
        com.google.firebase.FirebaseApp app = controller.firebaseApp;
        String appId = app.getOptions().getApplicationId();
        // onSuccessTask runs each continuation on the given executor only after the previous task
        // succeeds, so auto-config waits for settings and neither runs if the start task fails.
        controller.startTask.getTask().onSuccessTask(executor, new SettingsContinuation(controller, settingsTask))
                .onSuccessTask(executor, new AutoConfigContinuation(controller, appId, settingsTask, executor));
        // When sendReports is false nothing is queued on the report executor, and only the
        // settings chain is started.
        if (sendReports) {
            Executor reportExecutor = reportStore.backgroundExecutor;
            d0_2 sendTask = new d0_2(reportStore, settingsTask);
            // read for its class-initialization side effect
            FilenameFilter filter = t0_2.a;
            TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
            reportExecutor.execute(new v0_2(sendTask, taskSource));
        }

        return null;
    }
}
