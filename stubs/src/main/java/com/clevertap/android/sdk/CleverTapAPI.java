// Stand-in for the CleverTap Android SDK (com.clevertap.android:clevertap-android-sdk), which can't be had here.
// It keeps pushed events, profile values and the push token; notifications are not drawn.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    private static CleverTapAPI instance;
    private static int debugLevel;
    private static String accountId, accountToken;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private final Map<String, Object> profile = new HashMap<>();
    private String fcmToken, xiaomiToken;
    private CTPushNotificationListener pushListener;
    private InAppNotificationButtonListener inAppButtonListener;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) instance = new CleverTapAPI();
        return instance;
    }

    public static void changeCredentials(String id, String token) { accountId = id; accountToken = token; }

    /**
     * The level is only stored and nothing here reads it, unlike the SDK, which sets its logging
     * level.
     */
    public static void setDebugLevel(int level) { debugLevel = level; }

    /**
     * This does nothing, unlike the SDK, which creates the channel on Android 8.0 and later.
     */
    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {}

    public static void createNotification(Context context, Bundle extras) {}

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = extras != null && extras.containsKey("wzrk_pn");
        return new NotificationInfo(fromCleverTap, fromCleverTap && extras.containsKey("nm"));
    }

    public void pushFcmRegistrationId(String token, boolean register) { fcmToken = register ? token : null; }

    public String getFcmToken() { return fcmToken; }

    public void pushXiaomiRegistrationId(String token, String region, boolean register) { xiaomiToken = register ? token : null; }

    public String getXiaomiToken() { return xiaomiToken; }

    public void setCTPushNotificationListener(CTPushNotificationListener listener) { pushListener = listener; }

    public CTPushNotificationListener getCTPushNotificationListener() { return pushListener; }

    // No in-app message is shown here, so the listener is kept but never called.
    public void setInAppNotificationButtonListener(InAppNotificationButtonListener listener) { inAppButtonListener = listener; }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(eventName,
            eventActions == null ? new HashMap<>() : new HashMap<>(eventActions)));
    }

    public List<Map.Entry<String, Map<String, Object>>> pushedEvents() { return events; }

    public void pushProfile(Map<String, Object> values) { if (values != null) profile.putAll(values); }

    /**
     * This merges into the single profile, unlike the SDK, which can switch to a new user profile
     * for another identity.
     */
    public void onUserLogin(Map<String, Object> values) { pushProfile(values); }

    public Object getProperty(String name) { return profile.get(name); }
}
