/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Analytics {
    public final List<Event> events = new ArrayList<>();
    public final List<String> screens = new ArrayList<>();
    public Intent installIntent;

    public void track(String eventName, Map<String, ? extends Object> attributes) {
        events.add(new Event(eventName, attributes));
    }

    public void screenNavigated(String screenName) {
        screens.add(screenName);
    }

    public void installed(Intent intent) {
        installIntent = intent;
    }
}
