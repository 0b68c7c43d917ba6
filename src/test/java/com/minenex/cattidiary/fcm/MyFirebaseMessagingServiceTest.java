/*
 * Checks how MyFirebaseMessagingService handles a data message with title and content keys. It
 * posts one high-priority notification on channel "notifiid" that opens MainAct, but only while no
 * MainAct is alive, and each new message replaces the previous notification. Messages are built
 * from a Bundle and passed straight to onMessageReceived. Posted notifications are read through
 * Robolectric's shadow NotificationManager.
 */
package com.minenex.cattidiary.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.minenex.cattidiary.view.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh service and notification
     * manager.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The Bundle keys become the message's data map, which the service reads for the notification
     * text.
     */
    private void deliver(String title, String content) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("content", content);
        service.onMessageReceived(new RemoteMessage(data));
    }

    private List<Notification> posted() {
        ShadowNotificationManager shadow = shadowOf(manager);
        return shadow.getAllNotifications();
    }

    @Test
    public void messageWithoutMainActPostsNotificationThatOpensMainAct() {
        deliver("Hello", "Write today");

        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("notifiid", n.getChannelId());
        // The service creates the channel as well as posting to it.
        assertNotNull(manager.getNotificationChannel("notifiid"));
        assertEquals("Hello", shadowOf(n).getContentTitle().toString());
        assertEquals("Write today", shadowOf(n).getContentText().toString());
        assertEquals(Notification.PRIORITY_HIGH, n.priority);
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainAct.class.getName(), tap.getComponent().getClassName());
        // MainAct receives the push extra with the value 99; 0 is only the default returned when
        // it is missing.
        assertEquals(99, tap.getIntExtra("push", 0));
    }

    @Test
    public void laterMessageReplacesEarlierOne() {
        deliver("First", "one");
        deliver("Second", "two");

        // Still one notification, so the second message reused the first one's slot.
        assertEquals(1, posted().size());
        assertEquals("Second", shadowOf(posted().get(0)).getContentTitle().toString());
        assertEquals("two", shadowOf(posted().get(0)).getContentText().toString());
    }

    @Test
    public void nothingIsPostedWhileMainActIsAlive() {
        // create() alone is enough to count MainAct as alive and suppress the notification.
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).create();
        deliver("Hello", "Write today");
        assertEquals(0, posted().size());

        // After destroy, the same message posts again.
        main.destroy();
        deliver("Hello", "Write today");
        assertEquals(1, posted().size());
    }
}
