/*
 * Stand-in for the OneSignal push SDK, a push service that is not rebuilt. It keeps the app id and
 * the notification-opened handler for the host that delivers a tap; no device is registered with
 * it, so getDeviceState() has no device state.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static String appId;
    public static OSNotificationOpenedHandler notificationOpenedHandler;

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /**
     * Does nothing here; OneSignal starts its SDK.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** The device state, null until the device is registered. */
    public static OSDeviceState getDeviceState() {
        return null;
    }
}
