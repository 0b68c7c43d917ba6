// Stand-in for the crash-reporting SDK's native crash session type, which no registry serves:
// written from its callers (NdkBridge, NoOpNdkBridge), which use it as a type only.
package app.crashlytics2;

public interface NdkSession {
}
