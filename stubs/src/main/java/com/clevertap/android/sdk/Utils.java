// Stand-in for CleverTap's Utils (clevertap-android-sdk), which can't be had here.
package com.clevertap.android.sdk;

import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
    public static Bundle stringToBundle(String content) throws JSONException {
        Bundle bundle = new Bundle();
        if (content == null) return bundle;
        JSONObject json = new JSONObject(content);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.getString(key));
        }
        return bundle;
    }
}
