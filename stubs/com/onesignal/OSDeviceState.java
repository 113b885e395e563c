/* Stand-in for OneSignal's device state: its push token. */
package com.onesignal;

public interface OSDeviceState {
    String getPushToken();
}
