/*
 * Feeds RemoteMessages to the messaging service built by Robolectric and inspects the results
 * through shadows. Each message restarts OrderDetailsService. Only a message carrying a
 * notification payload posts a notification, which opens the home screen on a high-importance
 * channel with the bell sound. notificationMessage is public and static so other tests can build
 * the same push.
 */
package garmebex.food.partners.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.foregroundservice.OrderDetailsService;

/** Push messages as the messaging library delivers them to the service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    /** A message with a notification payload, as the messaging library builds it from the push. */
    public static RemoteMessage notificationMessage(String title, String body) {
        Bundle push = new Bundle();
        // The "gcm.n.e" flag set to "1" is what makes the messaging library treat the bundle as
        // carrying a notification, so the title and body keys below are read as its payload.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", title);
        push.putString("gcm.notification.body", body);
        return new RemoteMessage(push);
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * getNextStartedService consumes the queued intent, so each test checks the restart once.
     */
    private void assertSyncRestarted() {
        assertEquals(OrderDetailsService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationMessageIsPostedOpeningHomeAndRestartsSync() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onMessageReceived(notificationMessage("New order", "Order 1001 is waiting"));
        assertSyncRestarted();
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New order", shadowOf(posted).getContentTitle());
        assertEquals("Order 1001 is waiting", shadowOf(posted).getContentText());
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The channel is looked up by the id the notification carries, so the test holds whatever
        // id the service chose.
        NotificationChannel channel = notifications().getNotificationChannel(posted.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The expected sound is the raw bell resource addressed through the app package, which the
        // channel must carry exactly.
        assertEquals(Uri.parse("android.resource://garmebex.food.partners/" + R.raw.foreground_bell), channel.getSound());
    }

    @Test
    public void dataOnlyMessageRestartsSyncButPostsNothing() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class)
                .onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("order", "1001").build());
        assertSyncRestarted();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
