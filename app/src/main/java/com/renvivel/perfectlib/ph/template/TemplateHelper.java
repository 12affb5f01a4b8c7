package com.renvivel.perfectlib.ph.template;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers the template parsers share: reading values from template JSON and XML attributes,
 * normalising colours and making the ids of parsed entries.
 */
public final class TemplateHelper {

    private static final String TAG = "TemplateHelper";

    /** Version of the content format this SDK reads, sent with content requests. */
    public static final float CONTENT_VERSION = 1.0f;

    /** Version of the makeup data this SDK reads, sent with SKU requests. */
    public static final float MAKEUP_VERSION = 3.0f;

    /** Scale of a pattern whose template names none. */
    public static final float DEFAULT_SCALE = 1.0f;

    private static final AtomicLong colorGroupCounter = new AtomicLong();

    private TemplateHelper() {
    }

    /**
     * A new unique id for a parsed entry (effect, palette colour, style).
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A new unique id for an entry the system makes itself rather than reads from a template.
     */
    public static String generateSystemId() {
        return "system_" + generateId();
    }

    /**
     * A new id linking the colours of one coloured mask, unique within this process.
     */
    public static String newColorGroupId() {
        return "color_group_" + colorGroupCounter.incrementAndGet() + "_" + System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds, as text.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Whether a path names an existing file.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * A template colour in the 8-digit upper-case ARGB hex form ("FF0000" becomes "FFFF0000");
     * a leading '#' is dropped.
     */
    public static String normalizeColor(String color) {
        if (color == null) {
            return "";
        }
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 6) {
            hex = "FF" + hex;
        }
        return hex.toUpperCase(Locale.US);
    }

    /**
     * A template colour as an ARGB int; 0 for an empty or malformed colour.
     */
    public static int parseColor(String color) {
        return parseColor(color, 0);
    }

    /**
     * A template colour as an ARGB int, or the fallback for an empty or malformed colour.
     */
    public static int parseColor(String color, int fallback) {
        final String hex = normalizeColor(color);
        if (TextUtils.isEmpty(hex)) {
            return fallback;
        }
        try {
            return (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            Log.error(TAG, "[parseColor] bad color=" + color, e);
            return fallback;
        }
    }

    /**
     * Same as {@link #parseColor(String)}.
     */
    public static int toColor(String color) {
        return parseColor(color);
    }

    /**
     * "true" or "1" (any case, surrounding blanks ignored) is true; anything else false.
     */
    public static boolean parseBoolean(String value) {
        return parseBoolean(value, false);
    }

    /**
     * "true"/"1" is true, "false"/"0" false, and an empty or other value gives the fallback.
     */
    public static boolean parseBoolean(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        final String v = value.trim();
        if ("true".equalsIgnoreCase(v) || "1".equals(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v) || "0".equals(v)) {
            return false;
        }
        return fallback;
    }

    /**
     * A number attribute, or the fallback when it is empty or not a number.
     */
    public static float parseFloat(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Same as {@link #parseFloat(String, float)}.
     */
    public static float toFloat(String value, float fallback) {
        return parseFloat(value, fallback);
    }

    /**
     * A vector attribute of comma-separated numbers ("1,2,3"), or the fallback when it is empty
     * or hasn't the given size.
     */
    public static float[] parseVector(String value, int size, float[] fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        final String[] parts = value.split(",");
        if (parts.length != size) {
            return fallback;
        }
        final float[] vector = new float[size];
        try {
            for (int i = 0; i < size; ++i) {
                vector[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return vector;
    }

    /**
     * Whether the colour at the index is shimmer, by the "color_is_shimmer" nodes of its palette;
     * false when there is no such node.
     */
    public static boolean isColorShimmer(NodeList colorIsShimmerNodes, int index) {
        if (colorIsShimmerNodes == null || index < 0 || index >= colorIsShimmerNodes.getLength()) {
            return false;
        }
        final Node node = colorIsShimmerNodes.item(index);
        return node != null && parseBoolean(node.getTextContent());
    }

    /**
     * A number of the template JSON, or the fallback when the key is missing or not a number.
     */
    public static float readFloat(String key, JSONObject json, float fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        final double value = json.optDouble(key, Double.NaN);
        return Double.isNaN(value) ? fallback : (float) value;
    }

    /**
     * A boolean of the template JSON (true/false, 1/0 or their text), or the fallback.
     */
    public static boolean readBoolean(String key, JSONObject json, boolean fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        return parseBoolean(json.optString(key), fallback);
    }

    /**
     * A colour of the template JSON (hex text), or the fallback.
     */
    public static int readColor(String key, JSONObject json, int fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        return parseColor(json.optString(key), fallback);
    }

    /**
     * An anchor of the template JSON: an array of the given size of numbers, or the fallback when
     * the key is missing or the array has another size.
     */
    public static float[] readAnchor(String key, JSONObject json, int size, float[] fallback) {
        if (json == null) {
            return fallback;
        }
        final JSONArray array = json.optJSONArray(key);
        if (array == null || array.length() != size) {
            return fallback;
        }
        final float[] anchor = new float[size];
        for (int i = 0; i < size; ++i) {
            final double value = array.optDouble(i, Double.NaN);
            if (Double.isNaN(value)) {
                return fallback;
            }
            anchor[i] = (float) value;
        }
        return anchor;
    }
}
