/*
 * Type whose one constructor takes a report store and keeps no state from it.
 */
package app.crashlytics;

import b6.f0_2;

public class CrashReportConfig {
    public CrashReportConfig(f0_2 reportStore) {
    }
}
