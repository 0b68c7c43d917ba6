/*
 * Last step of a task chain that logs why the task failed, if it did.
 */
package app.crashlytics2;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class SettingsErrorHandler implements Continuation<Void, Object> {
    public SettingsErrorHandler(CrashlyticsController crashlyticsController) {
    }

    @Override
    public Object then(Task<Void> task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        // Returning null rather than rethrowing makes the resulting task succeed even when
        // fetching failed.
        return null;
    }
}
