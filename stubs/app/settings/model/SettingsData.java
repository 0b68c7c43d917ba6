// Stand-in for the crash-reporting SDK's settings data, which no registry serves: written from its
// callers (AutoConfigContinuation, CrashlyticsController), which pass it on and read none of its members.
package app.settings.model;

public class SettingsData {
}
