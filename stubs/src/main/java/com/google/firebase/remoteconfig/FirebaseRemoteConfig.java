// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which can't be had here.
// It keeps the defaults it is given (a map or an XML defaults resource) and values set through
// setValue(); fetchAndActivate() succeeds with what it holds, as nothing remote can be reached.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> values = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) { this.context = context; }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG) tag = xml.getName();
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
                else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = xml.getText();
                else if (e == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) { defaults.putAll(read); }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> map) {
        for (Map.Entry<String, Object> e : map.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    /** Sets a value as if it had been fetched and activated. */
    public synchronized void setValue(String key, String value) { values.put(key, value); }

    /**
     * Always false here; in the library, false means no newly fetched values were activated.
     * Values passed to setValue() take effect without this call.
     */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    private synchronized String raw(String key) {
        if (values.containsKey(key)) return values.get(key);
        return defaults.get(key);
    }

    public String getString(String key) {
        String v = raw(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public boolean getBoolean(String key) {
        String v = raw(key);
        return v == null ? DEFAULT_VALUE_FOR_BOOLEAN : FirebaseRemoteConfigValue.toBoolean(v);
    }

    /**
     * If the set value doesn't parse, this stub returns 0 at once, while the library falls back to
     * the default first. For example, the value "abc" with the default "5" gives 0 here and 5 in
     * the library.
     */
    public long getLong(String key) {
        String v = raw(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_LONG; }
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (String k : defaults.keySet()) all.put(k, new FirebaseRemoteConfigValue(raw(k)));
        for (String k : values.keySet()) all.put(k, new FirebaseRemoteConfigValue(raw(k)));
        return all;
    }
}
