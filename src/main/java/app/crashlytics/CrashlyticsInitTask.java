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

import p4.i_2;

import app.crashlytics2.e_2;
import app.crashlytics2.f_2;
import app.crashlytics2.h_2;

/**
 * Starts the controller's follow-up work and, if requested, queues sending of stored reports;
 * always returns null.
 */
public class CrashlyticsInitTask implements Callable<Void> {
    public final f0_2 reportStore;
    public final boolean sendReports;
    public final h_2 controller;
    public final m6.a_2 settingsTask;
    public final ExecutorService executor;

    public CrashlyticsInitTask(@NonNull h_2 controller, @NonNull ExecutorService executor, @NonNull m6.a_2 settingsTask, boolean sendReports, @NonNull f0_2 reportStore) {
        this.controller = controller;
        this.executor = executor;
        this.settingsTask = settingsTask;
        this.sendReports = sendReports;
        this.reportStore = reportStore;
    }

    @Override
    public Void call() {
        com.google.firebase.a_2 app = controller.b;
        app.a();
        String appId = app.c.b;
        // Both continuations run on executor; the second is attached to the result of the first.
        controller.l.c().m(executor, new f_2(controller, settingsTask))
                .m(executor, new e_2(controller, appId, settingsTask, executor));
        // When sendReports is false, no send task is queued.
        if (sendReports) {
            Executor reportExecutor = reportStore.k;
            d0_2 sendTask = new d0_2(reportStore, settingsTask);
            // read for its class-initialization side effect
            FilenameFilter filter = t0_2.a;
            i_2 taskSource = new i_2<>();
            // The send task runs on reportStore's own executor, not on executor.
            reportExecutor.execute(new v0_2(sendTask, taskSource));
        }

        return null;
    }
}
