/* Stand-in for OneSignal's opened-notification result: d() is the notification that was tapped. */
package com.onesignal;

public class o1_2 {
    private final PushNotification notification;

    public o1_2(PushNotification notification) {
        this.notification = notification;
    }

    public PushNotification d() {
        return notification;
    }
}
