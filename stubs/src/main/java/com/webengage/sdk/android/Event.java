/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Event implements Serializable {
    public final String name;
    public final HashMap<String, Object> attributes = new HashMap<>();

    public Event(String name, Map<String, ? extends Object> attributes) {
        this.name = name;
        if (attributes != null) this.attributes.putAll(attributes);
    }
}
