/*
 * Implements the native crash bridge with nothing behind it: every write call is ignored and every
 * session lookup returns the same empty session object.
 */
package app.crashlytics2;

public final class NoOpNdkBridge implements NdkBridge {
    /**
     * One stateless instance serves every getSession call.
     */
    public static final NdkSession noOpSession = new NoOpSession();

    public static final class NoOpSession implements NdkSession {
        public NoOpSession() {
        }
    }

    @Override
    public void beginSession(String sessionId, int version, String name, int count, long startTime, long size, boolean enabled, int state, String primaryLabel, String secondaryLabel) {
    }

    @Override
    public NdkSession getSession(String sessionId) {
        return noOpSession;
    }

    @Override
    public boolean hasCrashData(String sessionId) {
        // Answers true for every id, as hasSession does, while hasNativeCrash always answers
        // false, so each session looks present but never holds a native crash.
        return true;
    }

    @Override
    public boolean hasNativeCrash(String sessionId) {
        return false;
    }

    @Override
    public boolean hasSession(String sessionId) {
        return true;
    }

    @Override
    public void writeAppData(String sessionId, String appId, String versionCode, String versionName, String installId, int source, String extra) {
    }

    @Override
    public void writeSessionTime(String sessionId, String name, long timestamp) {
    }

    @Override
    public void writeUserData(String sessionId, String key, String value, boolean flag) {
    }
}
