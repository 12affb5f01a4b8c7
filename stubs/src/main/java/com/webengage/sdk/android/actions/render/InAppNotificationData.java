/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

import org.json.JSONObject;

public class InAppNotificationData {
    private final JSONObject data;

    public InAppNotificationData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
