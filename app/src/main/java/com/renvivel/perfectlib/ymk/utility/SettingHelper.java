package com.renvivel.perfectlib.ymk.utility;

import android.text.TextUtils;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.CountryCodeNotSetException;
import com.renvivel.perfectlib.exceptions.LocaleCodeNotSetException;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;

public final class SettingHelper {

    private SettingHelper() {
    }

    /**
     * Determine whether the locale code or the country code is empty in the preference for look.
     *
     * @return true if one of locale code or country code is empty in the preference for look.
     */
    private static boolean isPreferenceEmpty() {
        // True when either look code is empty, so isLocaleOrCountryChanged reports no change
        // instead of comparing.
        return TextUtils.isEmpty(QuickLaunchPreferenceHelper.getLanguageLocaleCodeForLook()) ||
                TextUtils.isEmpty(QuickLaunchPreferenceHelper.getCountryCodeForLook());
    }

    /**
     * Determine whether the locale code or the country code is empty in the preference for sku changed checking.
     *
     * @return true if the setting is empty
     */
    private static boolean isSkuLanguageEmpty() {
        String locale = QuickLaunchPreferenceHelper.getLanguageLocaleCodeForSku();
        String country = QuickLaunchPreferenceHelper.getCountryCodeForSku();
        Log.debug("SettingHelper", "[isSkuLanguageEmpty] locale=" + locale + ", country=" + country);
        // True if either sku code is empty, so the caller skips the comparison.
        return TextUtils.isEmpty(locale) || TextUtils.isEmpty(country);
    }

    /**
     * Ensure locale code or country code never empty.
     */
    private static void ensureLocaleAndCountryNotEmpty() {
        Log.debug("SettingHelper", "[ensureLocaleAndCountryNotEmpty] start");
        Log.debug("SettingHelper", "[ensureLocaleAndCountryNotEmpty] locale=" + SettingHelper.getLocaleCode());
        // Locale is checked before country, so with both empty the caller sees
        // LocaleCodeNotSetException. Each check reads the preference again instead of reusing the
        // logged value.
        if (TextUtils.isEmpty(SettingHelper.getLocaleCode()))
            throw new LocaleCodeNotSetException();
        Log.debug("SettingHelper", "[ensureLocaleAndCountryNotEmpty] country=" + SettingHelper.getCountryCode());
        if (TextUtils.isEmpty(SettingHelper.getCountryCode()))
            throw new CountryCodeNotSetException();
        Log.debug("SettingHelper", "[ensureLocaleAndCountryNotEmpty] end");
    }

    /**
     * Get country code.
     *
     * @return Country code.
     */
    public static String getCountryCode() {
        return QuickLaunchPreferenceHelper.getCountryCode();
    }

    /**
     * Get locale code.
     *
     * @return Locale code.
     */
    public static String getLocaleCode() {
        return QuickLaunchPreferenceHelper.getLanguageLocaleCode();
    }

    /**
     * Check whether locale or country have been changed.
     * If the preference is not initialized, this method will return false.
     *
     * @return true if locale or country have been changed since the settings for look has been set.
     */
    public static boolean isLocaleOrCountryChanged() {
        // Throws when the current locale or country is empty, before the look codes are read. Only
        // empty look codes yield false.
        ensureLocaleAndCountryNotEmpty();
        if (isPreferenceEmpty())
            return false;
        // A change in either code alone is enough to return true.
        return !Objects.safeEquals(QuickLaunchPreferenceHelper.getLanguageLocaleCode(), QuickLaunchPreferenceHelper.getLanguageLocaleCodeForLook()) ||
                !Objects.safeEquals(QuickLaunchPreferenceHelper.getCountryCode(), QuickLaunchPreferenceHelper.getCountryCodeForLook());
    }

    /**
     * Check whether the language or locale have been changed since the settings for sku were stored.
     *
     * @return true the language or locale have been changed
     */
    public static boolean isSkuLanguageChanged() {
        Log.debug("SettingHelper", "[isSkuLanguageChanged] start");
        // Same order as isLocaleOrCountryChanged: empty current codes throw before empty sku codes
        // can return false.
        ensureLocaleAndCountryNotEmpty();
        Log.debug("SettingHelper", "[isSkuLanguageChanged] checking isSkuLanguageEmpty");
        if (isSkuLanguageEmpty()) {
            Log.debug("SettingHelper", "[isSkuLanguageChanged] empty setting");
            return false;
        }

        String locale = QuickLaunchPreferenceHelper.getLanguageLocaleCode();
        String country = QuickLaunchPreferenceHelper.getCountryCode();
        Log.debug("SettingHelper", "[isSkuLanguageChanged] locale=" + locale + ", country=" + country);

        String localeForSku = QuickLaunchPreferenceHelper.getLanguageLocaleCodeForSku();
        String countryForSku = QuickLaunchPreferenceHelper.getCountryCodeForSku();
        Log.debug("SettingHelper", "[isSkuLanguageChanged] localeForSku=" + localeForSku + ", countryForSku=" + countryForSku);

        boolean changed = !Objects.safeEquals(locale, localeForSku) || !Objects.safeEquals(country, countryForSku);
        Log.debug("SettingHelper", "[isSkuLanguageChanged] end. result=" + changed);
        return changed;
    }

    /**
     * Later change checks compare the look and sku baselines against this value.
     */
    public static void setCountryCode(String countryCode) {
        QuickLaunchPreferenceHelper.setCountryCode(countryCode);
    }

    public static void setLocaleCode(String localeCode) {
        QuickLaunchPreferenceHelper.setLanguageLocaleCode(localeCode);
    }

    /**
     * Put country code value to HttpRequest instance.
     *
     * @param request   the HttpRequest instance to put with.
     * @param paramName the param name
     * @throws CountryCodeNotSetException if the country-code in preference is empty.
     */
    public static void putCountryCode(HttpRequest request, String paramName) {
        String countryCode = getCountryCode();
        // Throws before touching the request, so no parameter is added when the code is empty.
        if (TextUtils.isEmpty(countryCode))
            throw new CountryCodeNotSetException();
        request.addParam(paramName, countryCode);
    }

    /**
     * Put locale code value to HttpRequest instance.
     *
     * @param request   the HttpRequest instance to put with.
     * @param paramName the param name
     * @throws LocaleCodeNotSetException if the locale-code in preference is empty.
     */
    public static void putLocaleCode(HttpRequest request, String paramName) {
        String localeCode = getLocaleCode();
        // Same rule as putCountryCode: nothing is added on failure.
        if (TextUtils.isEmpty(localeCode))
            throw new LocaleCodeNotSetException();
        request.addParam(paramName, localeCode);
    }

    /**
     * Records the current locale and country as the settings for look.
     */
    public static void backupSkuSettings() {
        // Writes the look fields, the baseline isLocaleOrCountryChanged compares with. Empty
        // current values are copied as they are.
        String locale = QuickLaunchPreferenceHelper.getLanguageLocaleCode();
        String country = QuickLaunchPreferenceHelper.getCountryCode();
        QuickLaunchPreferenceHelper.setLanguageLocaleCodeForLook(locale);
        QuickLaunchPreferenceHelper.setCountryCodeForLook(country);
    }

    public static void restoreSkuSettings() {
        // Writes the sku fields, so isSkuLanguageChanged sees no change until locale or country is
        // set to something else.
        String locale = QuickLaunchPreferenceHelper.getLanguageLocaleCode();
        String country = QuickLaunchPreferenceHelper.getCountryCode();
        QuickLaunchPreferenceHelper.setLanguageLocaleCodeForSku(locale);
        QuickLaunchPreferenceHelper.setCountryCodeForSku(country);
    }
}
