/* Stand-in for a OneSignal notification: l() its body, d() its additional data or null. */
package com.onesignal;

import org.json.JSONObject;

public class PushNotification {
    private final String body;
    private final JSONObject additionalData;

    public PushNotification(String body, JSONObject additionalData) {
        this.body = body;
        this.additionalData = additionalData;
    }

    public String l() {
        return body;
    }

    public JSONObject d() {
        return additionalData;
    }
}
