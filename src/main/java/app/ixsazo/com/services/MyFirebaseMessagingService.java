/*
 * Receives Firebase Cloud Messaging pushes, turns each one into a system notification that opens
 * Start, and records new registration tokens. onMessageReceived copies the title, body, push type
 * and channel id into static fields, and showNotification reads those fields back. As a result,
 * the values from one message can carry over to the next. onNewToken stores each new token as a
 * WebView cookie and in KeyValueStore.
 */
package app.ixsazo.com.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.CookieManager;

import androidx.core.app.NotificationCompat;

import app.ixsazo.com.App;
import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.R;
import app.ixsazo.com.Start;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Map;

import keyvalue.KeyValueStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * These fields are static and persist across messages. A data message without a key reuses the
     * value from an earlier message, except push_type, which falls back to "inapp".
     */
    public static String messageBody = " not set ";
    public static String messageTitle = " not set ";
    public static String pushType = "inapp";
    public static String channelId = "1";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A notification part takes the first branch. Data-only messages go to the map branch,
        // and an empty map still shows a notification with the retained values.
        if (remoteMessage.getNotification() != null) {
            // Notification.getBody and getTitle can return null, and this branch copies them
            // without a check, so a missing part overwrites the earlier value with null.
            messageBody = remoteMessage.getNotification().getBody();
            messageTitle = remoteMessage.getNotification().getTitle();

        } else if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();

            if (data.get("body") != null) {
                messageBody = data.get("body");

            }
            if (data.get("title") != null) {
                messageTitle = data.get("title");

            }
            pushType = "inapp";
            if (data.get("push_type") != null) {
                pushType = data.get("push_type");
            }

            // channelId is not reset per message, so a later message without this key is posted on
            // the last channel id that was received.
            if (data.get("NOTIFICATION_CHANNEL_ID") != null) {
                channelId = data.get("NOTIFICATION_CHANNEL_ID");
            }


            // A "to_user" push is dropped while App.isOnline is set. A data message without
            // push_type counts as "inapp".
            if (pushType.equals("to_user")) {

                if (App.isOnline)
                    return;


            }


        }

        // A message with a notification part never reaches the to_user check, so it is always
        // shown.
        showNotification();
    }


    private void showNotification() {
        Intent intent = new Intent(getApplicationContext(), Start.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing Start instance to the front instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flag2 = 0;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there. Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag2 = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag2 = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flag2);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8. Creating a channel whose id already exists changes
        // only its name and description, so importance and vibration set here take effect only the
        // first time that id is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription("App Notifications");
            mChannel.enableLights(true);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms
            // again.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mNotifyMgr.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)

                        .setContentTitle(messageTitle)
                        .setAutoCancel(true)
                        .setContentText(messageBody)
                        .setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(NotificationCompat.PRIORITY_MAX);

        // The channel id also serves as the notification id, so messages on the same channel
        // replace each other. A non-numeric id uses its hash code instead.
        int notificationId;
        try {
            // For example, channel id "1" gives notification id 1, while an id such as "promo"
            // falls back to "promo".hashCode().
            notificationId = Integer.parseInt(channelId);
        } catch (NumberFormatException e) {
            notificationId = channelId.hashCode();
        }
        mNotifyMgr.notify(notificationId, mBuilder.build());


    }

    /**
     * A Picasso image target whose three callbacks have empty bodies, so a load delivered to it
     * changes nothing.
     */
    Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }
    };

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted before setCookie, or the WebView cookie store may ignore them.
        cookieManager.setAcceptCookie(true);

        // The same on_new_token cookie is written for the native MainUrl and for two fixed hosts.
        // It has no Expires or Max-Age, so it is a session cookie.
        cookieManager.setCookie(Constant.MainUrl() ,    "on_new_token=" + s+ ";");
        cookieManager.setCookie("https://host-one.example" ,    "on_new_token=" + s+ ";");
        cookieManager.setCookie("https://host-two.example" ,    "on_new_token=" + s+ ";");

        // The token is also kept under the key "fcm" for code that reads it later instead of
        // waiting for the next onNewToken.
        KeyValueStore.put("fcm", s);


    }


}
