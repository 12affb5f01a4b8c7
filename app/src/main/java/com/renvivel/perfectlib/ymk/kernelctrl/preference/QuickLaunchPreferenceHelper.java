/*
 * Static accessors over one preference store for quick launch settings: the built-in content
 * version, the country code and language locale code, and the shade finder detect mode. The
 * country and locale codes each have separate general, look and SKU keys. Each getter reads only
 * its own key, with no fallback to the general one. Each setter writes through putString3, except
 * setBuiltInContentVersion, which uses a single edit.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;

public final class QuickLaunchPreferenceHelper {

    /**
     * Every read and write in this class goes to this one named store.
     */
    private static final BasicPreferences PREFERENCES = new BasicPreferences("YCMKSDK_ANDROID_QUICK_LAUNCH_SETTING");

    private QuickLaunchPreferenceHelper() {

    }

    private static void putString3(final String key, final String value) {
        PREFERENCES.setString(key, value);
    }

    private static String getString(final String key, final String defValue) {
        return PREFERENCES.getString(key, defValue);
    }

    public static String getBuiltInContentVersion() {
        // Defaults to an empty string when the key is unset; the country and locale getters below
        // follow the same rule.
        return getString("BUILT_IN_CONTENT_VERSION_STRING", "");
    }

    public static String getCountryCode() {
        return getString("SETTING_COUNTRY_CODE", "");
    }

    public static String getCountryCodeForLook() {
        return getString("SETTING_COUNTRY_CODE_FOR_LOOK", "");
    }

    public static String getCountryCodeForSku() {
        return getString("SETTING_COUNTRY_CODE_FOR_SKU", "");
    }

    public static String getLanguageLocaleCode() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE", "");
    }

    public static String getLanguageLocaleCodeForLook() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK", "");
    }

    public static String getLanguageLocaleCodeForSku() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU", "");
    }

    /**
     * Drops every quick launch setting, as a release of the SDK does.
     */
    public static void clear() {
        PREFERENCES.clearAll();
    }

    public static String getShadeFinderDetectMode() {
        // Unlike the other getters, this one defaults to null, so an unset mode can be told apart
        // from a stored empty string.
        return getString("KEY_SHADE_FINDER_DETECT_MODE", null);
    }

    public static void setBuiltInContentVersion(final String builtInContentVersion) {
        // Removing KEY_BUILT_IN_CONTENT_VERSION in the same edit as the new write means that after
        // apply only BUILT_IN_CONTENT_VERSION_STRING holds the version, which is the only key
        // getBuiltInContentVersion reads.
        PREFERENCES.edit()
                .remove("KEY_BUILT_IN_CONTENT_VERSION")
                .putString("BUILT_IN_CONTENT_VERSION_STRING", builtInContentVersion)
                .apply();
    }

    public static void setCountryCode(final String countryCode) {
        // The ForLook and ForSku setters write their own keys, so setting the general country code
        // leaves them unchanged.
        putString3("SETTING_COUNTRY_CODE", countryCode);
    }

    public static void setCountryCodeForLook(final String countryCode) {
        putString3("SETTING_COUNTRY_CODE_FOR_LOOK", countryCode);
    }

    public static void setCountryCodeForSku(final String countryCode) {
        putString3("SETTING_COUNTRY_CODE_FOR_SKU", countryCode);
    }

    public static void setLanguageLocaleCode(final String languageLocaleCode) {
        putString3("SETTING_LANGUAGE_LOCALE_CODE", languageLocaleCode);
    }

    public static void setLanguageLocaleCodeForLook(final String languageLocaleCode) {
        putString3("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK", languageLocaleCode);
    }

    public static void setLanguageLocaleCodeForSku(final String languageLocaleCode) {
        putString3("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU", languageLocaleCode);
    }

    public static void setShadeFinderDetectMode(final String shadeFinderDetectMode) {
        putString3("KEY_SHADE_FINDER_DETECT_MODE", shadeFinderDetectMode);
    }
}
