/*
 * Holds one event and converts it to and from its JSON form. toJson writes key, count, sum,
 * timestamp and tz, plus segmentation only when present, and fromJson reads the same names back
 * into a new Event.
 */
package com.renvivel.uma.countly;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One recorded analytics event as it is stored and sent: key, segmentation, count, sum, the time
 * in seconds and the time-zone offset in minutes.
 */
class Event {
    final String key;
    final Map<String, String> segmentation;
    final int count;
    final double sum;
    final int timestamp;
    final int offset;

    Event(String key, Map<String, String> segmentation, int count, double sum, int timestamp, int offset) {
        this.key = key;
        this.segmentation = segmentation;
        this.count = count;
        this.sum = sum;
        this.timestamp = timestamp;
        this.offset = offset;
    }

    JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("count", count);
            json.put("sum", sum);
            json.put("timestamp", timestamp);
            json.put("tz", offset);
            if (segmentation != null) {
                json.put("segmentation", new JSONObject(segmentation));
            }
        } catch (JSONException e) {
            // put throws for a NaN or infinite sum, which surfaces here as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Returns null for a record without a key.
     */
    static Event fromJson(JSONObject json) throws JSONException {
        // optString with a null fallback gives null when the key field is absent.
        final String key = json.optString("key", null);
        if (key == null || key.length() == 0) {
            return null;
        }
        Map<String, String> segmentation = null;
        final JSONObject segments = json.optJSONObject("segmentation");
        if (segments != null) {
            segmentation = new HashMap<>();
            for (Iterator<String> keys = segments.keys(); keys.hasNext(); ) {
                final String name = keys.next();
                // getString turns numbers and booleans into text, so a segment {"n":5} comes back
                // as "5".
                segmentation.put(name, segments.getString(name));
            }
        }
        // A missing count, sum, timestamp or tz becomes 0.
        return new Event(key, segmentation, json.optInt("count"), json.optDouble("sum", 0),
                json.optInt("timestamp"), json.optInt("tz"));
    }
}
