// Stand-in for the crash-reporting SDK's analytics event receiver, which no registry serves: written
// from its caller (CrashlyticsAnalyticsReceiver), which hands it each routed event's name and params.
package z5;

import android.os.Bundle;

public interface b_2 {
    void f(String name, Bundle params);
}
