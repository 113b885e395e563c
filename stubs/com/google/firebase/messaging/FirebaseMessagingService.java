/*
 * Stand-in for Firebase Cloud Messaging's service, a push service that is not rebuilt: whoever
 * delivers a message calls onMessageReceived, and onNewToken with a new token.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
