/*
 * Writes debug and error messages to the Android log under a fixed crash reporting tag, passing
 * each call through isAtLevel first.
 */
package app.crashlytics2;

import android.util.Log;

public class Logger {
    public static final Logger INSTANCE = new Logger("FirebaseCrashlytics");

    public Logger(String tag) {
    }

    /**
     * INFO and higher always pass; DEBUG passes only when the platform reports the tag loggable at
     * that level.
     */
    public final boolean isAtLevel(int level) {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isAtLevel(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void debug(String message, Throwable throwable) {
        if (isAtLevel(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, throwable);
        }
    }

    public void error(String message) {
        if (isAtLevel(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, null);
        }
    }
}
