/*
 * Stand-in for the OneSignal push SDK, a push service that is not rebuilt. It keeps the app id and
 * the notification-opened handler for the host that delivers a tap; no device is registered with
 * it, so X() has no device state.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static String appId;
    public static d0_2 notificationOpenedHandler;

    /** Notification-opened handler. */
    public interface d0_2 {
        void a(o1_2 result);
    }

    /** Init with the app's context. */
    public static void L0(Context context) {
    }

    /** Sets the app id. */
    public static void y1(String id) {
        appId = id;
    }

    /** Sets the notification-opened handler. */
    public static void B1(d0_2 handler) {
        notificationOpenedHandler = handler;
    }

    /** The device state, null until the device is registered. */
    public static j0_2 X() {
        return null;
    }
}
