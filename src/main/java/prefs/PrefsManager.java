/*
 * Static wrapper over one private SharedPreferences file holding the passcode, the lock switch and
 * a rated flag. init must run before any static accessor, since each one reads the shared instance
 * and fails with NullPointerException while it is unset. init keeps the application context, so no
 * activity is held. Writes use apply, so they return before the value reaches disk.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings in shared preferences: the passcode, whether the lock is on, and the rated flag. */
public final class PrefsManager {
    private static final String KEY_PASSWORD = "KEY_PREF_PASSWORD";
    private static final String KEY_USE_PASSWORD = "KEY_PREF_USE_PASSWORD";
    private static final String KEY_RATED = "KEY_PREF_RATED";
    private static PrefsManager instance;
    public final SharedPreferences prefs;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("diary_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Each call replaces the instance, but every instance opens the same file, so stored
        // values carry over.
        instance = new PrefsManager(context.getApplicationContext());
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    public static Boolean getUsePassword() {
        return instance.prefs.getBoolean(KEY_USE_PASSWORD, false);
    }

    public static boolean isPasswordEnabled() {
        return getUsePassword();
    }

    public static void setPasswordEnabled(Boolean enabled) {
        instance.prefs.edit().putBoolean(KEY_USE_PASSWORD, enabled).apply();
    }

    public static String getPassword() {
        return instance.prefs.getString(KEY_PASSWORD, null);
    }

    public static void setPassword(String password) {
        instance.prefs.edit().putString(KEY_PASSWORD, password).apply();
    }

    public static boolean checkPassword(String password) {
        // A null argument, or no stored passcode, never matches.
        return password != null && password.equals(getPassword());
    }

    public static void setRated(boolean rated) {
        instance.prefs.edit().putBoolean(KEY_RATED, rated).apply();
    }

    public static boolean isRated() {
        return instance.prefs.getBoolean(KEY_RATED, false);
    }
}
