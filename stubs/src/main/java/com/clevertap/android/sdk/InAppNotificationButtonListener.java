// Stand-in for CleverTap's in-app button listener (com.clevertap.android:clevertap-android-sdk), which can't be had here.
package com.clevertap.android.sdk;

import java.util.HashMap;

public interface InAppNotificationButtonListener {
    void onInAppButtonClick(HashMap<String, Object> payload);
}
