/*
 * Declares what a native crash component provides per session id: starting a session, recording
 * app, user and timing data, and checking whether a session, crash data or a native crash exists.
 */
package app.crashlytics2;

public interface NdkBridge {
    void beginSession(String sessionId, int version, String name, int count, long startTime, long size, boolean enabled, int state, String primaryLabel, String secondaryLabel);

    NdkSession getSession(String sessionId);

    boolean hasCrashData(String sessionId);

    boolean hasNativeCrash(String sessionId);

    boolean hasSession(String sessionId);

    void writeAppData(String sessionId, String appId, String versionCode, String versionName, String installId, int source, String extra);

    void writeSessionTime(String sessionId, String name, long timestamp);

    void writeUserData(String sessionId, String key, String value, boolean flag);
}
