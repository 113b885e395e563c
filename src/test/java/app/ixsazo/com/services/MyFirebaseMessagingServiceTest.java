/*
 * Tests the push messaging service. It checks the notifications built from data messages and their
 * ids, that a user push is dropped while the app is online, how a message's notification part is
 * shown, and where a new token is stored. Notifications are read back from Robolectric's
 * notification manager by id.
 */
package app.ixsazo.com.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.CookieManager;

import app.ixsazo.com.App;
import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.Start;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void dataMessageShowsNotificationThatOpensSplash() {
        service.onMessageReceived(new RemoteMessage(null, Map.of("title", "Hello", "body", "New message",
                "push_type", "inapp", "NOTIFICATION_CHANNEL_ID", "5")));
        Notification shown = notifications.getNotification(5);
        assertEquals("5", shown.getChannelId());
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New message", shown.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens the Start splash.
        assertEquals(Start.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        service.onMessageReceived(new RemoteMessage(null, Map.of("title", "News", "NOTIFICATION_CHANNEL_ID", "news")));
        // With a non-numeric channel id, the notification id is the string's hashCode().
        assertEquals("News", notifications.getNotification("news".hashCode()).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void userPushWhileOnlineIsDroppedAndNotificationPartIsShown() {
        // A "to_user" push while App.isOnline is true shows no notification.
        App.isOnline = true;
        service.onMessageReceived(new RemoteMessage(null, Map.of("title", "Hi", "push_type", "to_user",
                "NOTIFICATION_CHANNEL_ID", "6")));
        assertNull(notifications.getNotification(6));
        App.isOnline = false;
        // A message with only a notification part shows its title and body. The test reads it
        // under id 6.
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Title", "Body"), Map.of()));
        Notification shown = notifications.getNotification(6);
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newTokenIsSetAsCookieOnTheThreeHostsAndStored() {
        // The new token becomes an "on_new_token" cookie on the main URL and two other hosts, and
        // is stored under "fcm".
        service.onNewToken("token-1");
        for (String host : new String[]{Constant.MainUrl(), "https://host-one.example", "https://host-two.example"}) {
            assertTrue(CookieManager.getInstance().getCookie(host).contains("on_new_token=token-1"));
        }
        assertEquals("token-1", PreferenceStore.getString("fcm", "null"));
    }
}
