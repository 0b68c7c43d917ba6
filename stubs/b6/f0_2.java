// Stand-in for the crash-reporting SDK's report store (its core object), which no registry serves: a
// small working replacement written from its callers (app/crashlytics). It holds the reports waiting to
// be sent and runs its work on its own background executor; its send step (d0_2) hands them to a
// stand-in server that only keeps them in memory, so nothing is sent anywhere.
package b6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0_2 {
    /** The store's own executor: the send step runs here. */
    public final Executor backgroundExecutor;
    /** Reports waiting to be sent. */
    public final List<String> pendingReports = new ArrayList<>();
    /** Reports the stand-in server has taken. */
    public final List<String> sentReports = new ArrayList<>();

    public f0_2(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
