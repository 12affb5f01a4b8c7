/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing;
   the push and in-app callbacks it is given are called when a test taps a push or an in-app button (clickPush, clickInApp). */
package com.webengage.sdk.android;

import android.content.Context;
import android.content.Intent;

import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage instance = new WebEngage();
    private final Analytics analytics = new Analytics();
    private final DefaultUser user = new DefaultUser();
    public final List<Map<String, String>> received = new ArrayList<>();
    public String registrationId;
    public String xiaomiRegistrationId;
    // One callback of a class: the app registers its own at each start of the process (each test, in one JVM).
    private static final Map<Class<?>, PushNotificationCallbacks> pushCallbacks = new LinkedHashMap<>();
    private static final Map<Class<?>, InAppNotificationCallbacks> inAppCallbacks = new LinkedHashMap<>();

    public static WebEngage get() {
        return instance;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void receive(Map<String, String> data) {
        received.add(data);
    }

    public void setRegistrationID(String id) {
        registrationId = id;
    }

    public void setXiaomiRegistrationID(String id) {
        xiaomiRegistrationId = id;
    }

    public static void startService(Intent intent, Context context) {
        context.startService(intent);
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callback) {
        pushCallbacks.put(callback.getClass(), callback);
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callback) {
        inAppCallbacks.put(callback.getClass(), callback);
    }

    /** A tap on a shown push (the test's): the callbacks get the click until one handles it; true when one did. */
    public static boolean clickPush(Context context, PushNotificationData data) {
        for (PushNotificationCallbacks callback : pushCallbacks.values()) {
            if (callback.onPushNotificationClicked(context, data)) return true;
        }
        return false;
    }

    /** A tap on an in-app message's button (the test's), named by its action id, as clickPush. */
    public static boolean clickInApp(Context context, InAppNotificationData data, String actionId) {
        for (InAppNotificationCallbacks callback : inAppCallbacks.values()) {
            if (callback.onInAppNotificationClicked(context, data, actionId)) return true;
        }
        return false;
    }
}
