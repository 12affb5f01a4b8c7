/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage instance = new WebEngage();
    private final Analytics analytics = new Analytics();
    private final DefaultUser user = new DefaultUser();
    public final List<Map<String, String>> received = new ArrayList<>();
    public String registrationId;
    public String xiaomiRegistrationId;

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
}
