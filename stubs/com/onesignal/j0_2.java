/* Stand-in for OneSignal's device state: a() is the push token. */
package com.onesignal;

public interface j0_2 {
    String a();
}
