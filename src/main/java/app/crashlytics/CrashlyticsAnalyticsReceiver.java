/*
 * Receives Firebase Analytics connector messages, logs each one at debug level, and hands named
 * events with their parameter bundle to one of two optional listeners chosen by the event's
 * origin.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsAnalyticsReceiver implements AnalyticsConnector.AnalyticsConnectorListener {
    /**
     * Either listener may be null, and an event routed to an unset listener is dropped without
     * notice.
     */
    @Nullable
    public z5.b_2 primaryListener;
    @Nullable
    public z5.b_2 fallbackListener;

    @Override
    public void onMessageTriggered(int eventId, @Nullable Bundle extras) {
        String message = "Received Analytics message: " + eventId + " " + extras;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        String name = extras != null ? extras.getString("name") : null;
        // Events without a "name" (or without extras) are dropped.
        if (name != null) {
            Bundle params = extras.getBundle("params");
            // A missing params bundle becomes an empty one, so its origin reads as null and the
            // event goes to the fallback listener.
            if (params == null) {
                params = new Bundle();
            }

            // events with origin "clx" go to the primary listener, all others to the fallback
            z5.b_2 listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = this.primaryListener;
            } else {
                listener = this.fallbackListener;
            }
            if (listener != null) {
                listener.f(name, params);
            }
        }
    }
}
