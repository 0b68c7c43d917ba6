// Stand-in for the crash-reporting SDK's task runner, which no registry serves: written from its caller
// (CrashlyticsInitTask). Run on an executor, it calls a step and passes the step's outcome to the given
// TaskCompletionSource.
package b6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class v0_2 implements Runnable {
    private final Callable<Task<Void>> step;
    private final TaskCompletionSource<Void> result;

    public v0_2(Callable<Task<Void>> step, TaskCompletionSource<Void> result) {
        this.step = step;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            step.call().addOnCompleteListener(Runnable::run, task -> {
                if (task.isSuccessful()) {
                    result.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    result.trySetException(task.getException());
                }
            });
        } catch (Exception e) {
            result.trySetException(e);
        }
    }
}
