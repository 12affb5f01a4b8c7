// Stand-in for CleverTap's push click listener (clevertap-android-sdk), which can't be had here.
package com.clevertap.android.sdk.pushnotification;

import java.util.HashMap;

public interface CTPushNotificationListener {
    void onNotificationClickedPayloadReceived(HashMap<String, Object> payload);
}
