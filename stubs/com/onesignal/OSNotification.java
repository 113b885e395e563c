/* Stand-in for a OneSignal notification: its body and its additional data or null. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String body, JSONObject additionalData) {
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
