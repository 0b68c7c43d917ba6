/*
 * Keeps one static, process-wide Listener slot; Listener declares no methods.
 */
package app.listeners;

public class ListenerHolder {
    public static Listener listener;

    public interface Listener {
    }
}
