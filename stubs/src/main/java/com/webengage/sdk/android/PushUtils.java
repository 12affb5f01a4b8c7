/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushUtils {
    public static Map<String, String> prepareMap(String json) {
        final Map<String, String> map = new HashMap<>();
        try {
            final JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            return map;
        }
        return map;
    }
}
