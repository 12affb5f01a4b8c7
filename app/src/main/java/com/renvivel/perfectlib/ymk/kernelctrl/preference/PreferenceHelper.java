/*
 * Reads and writes settings in one named preference store held in a static field. It offers a
 * general boolean read, two flag reads that each carry their own default, and a string write.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;

public final class PreferenceHelper {

    private static final BasicPreferences PREFERENCES = new BasicPreferences("MAKEUPCAMSDK_ANDROID_SETTING");

    /**
     * The private constructor leaves only the static methods, so all access goes through the
     * shared store.
     */
    private PreferenceHelper() {

    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return PREFERENCES.getBoolean(key, defaultValue);
    }

    /**
     * True when the key was never stored.
     */
    public static boolean isCameraFilterEnabled() {
        return getBoolean("CAMERA_SETTING_FILTER", true);
    }

    /** False when the key was never stored. */
    public static boolean isGlobalIntensityEnabled() {
        return getBoolean("GLOBAL_INTENSITY_ENABLED", false);
    }

    public static void putString(final String key, final String value) {
        PREFERENCES.setString(key, value);
    }
}
