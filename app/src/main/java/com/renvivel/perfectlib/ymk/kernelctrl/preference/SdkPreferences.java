/*
 * Wraps one named preference store, reached through a lazily created single instance. It holds the
 * service domains, the preview flag, the authorization flag, the raw init response with the time
 * it was saved, the init-setting text, the fun sticker quality and the cache size limit. The
 * feature checks reparse the saved init response on each call and read its licence periods, so
 * they follow whatever setInitResponse last stored. Photo checks reuse the camera or live check of
 * the same feature, and a few checks combine two features.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's stored settings: the server domains from the init reply, the preview-mode flag and
 * whether the API key has been authorized.
 */
public final class SdkPreferences {

    /**
     * These strings are the stored keys; renaming one leaves the value saved under the old key
     * unread, and the getters fall back to their defaults.
     */
    private static final String HE_SERVER_DOMAIN = "HE_SERVER_DOMAIN";
    private static final String TESTBED_DOMAIN = "TESTBED_DOMAIN";
    private static final String PRODUCTION_DOMAIN = "PRODUCTION_DOMAIN";
    private static final String PREVIEW_MODE_ENABLED = "PREVIEW_MODE_ENABLED";
    private static final String SDK_AUTHORIZED = "SDK_AUTHORIZED";
    private static final String INIT_RESPONSE = "INIT_RESPONSE";
    private static final String INIT_RESPONSE_TIME = "INIT_RESPONSE_TIME";
    private static final String INIT_SETTING_RESPONSE = "INIT_SETTING_RESPONSE";
    private static final String FUN_STICKER_QUALITY = "FUN_STICKER_QUALITY";
    private static final String MAX_CACHE_SIZE_IN_MB = "MAX_CACHE_SIZE_IN_MB";
    /** A saved init response is asked for again once it is older than this. */
    private static final long INIT_RESPONSE_MAX_AGE = TimeUnit.DAYS.toMillis(1);

    /**
     * Store name shared by every key here; changing it makes all saved settings read as defaults.
     */
    private final BasicPreferences preferences = new BasicPreferences("MAKEUPCAMSDK_SDK_SETTING");

    private SdkPreferences() {
    }

    public static SdkPreferences getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Empty, not null, until a domain has been saved; the testbed and production getters behave
     * the same.
     */
    public String getHeServerDomain() {
        return preferences.getString(HE_SERVER_DOMAIN, "");
    }

    public void setHeServerDomain(final String domain) {
        preferences.setString(HE_SERVER_DOMAIN, domain);
    }

    public String getTestbedDomain() {
        return preferences.getString(TESTBED_DOMAIN, "");
    }

    public void setTestbedDomain(final String domain) {
        preferences.setString(TESTBED_DOMAIN, domain);
    }

    public String getProductionDomain() {
        return preferences.getString(PRODUCTION_DOMAIN, "");
    }

    public void setProductionDomain(final String domain) {
        preferences.setString(PRODUCTION_DOMAIN, domain);
    }

    /**
     * Read back by isPreviewModeEnabled(), which gives false until this is called.
     */
    public void setPreviewModeEnabled(final boolean enabled) {
        preferences.setBoolean(PREVIEW_MODE_ENABLED, enabled);
    }

    /**
     * True only once the service has authorized the API key; nothing is authorized by default.
     */
    public boolean isSdkAuthorized() {
        return preferences.getBoolean(SDK_AUTHORIZED, false);
    }

    /**
     * Drops the authorization the API key had, after the service refused it.
     */
    public void clearApiKeyData() {
        preferences.removeKey(SDK_AUTHORIZED);
    }

    public boolean isPreviewModeEnabled() {
        return preferences.getBoolean(PREVIEW_MODE_ENABLED, false);
    }

    /**
     * Authorization is earned again by every licence check: it is dropped here and set back only
     * by {@link #onSdkInitialized()}.
     */
    public void prepareLicenseCheck() {
        preferences.removeKey(SDK_AUTHORIZED);
    }

    public void onSdkInitialized() {
        preferences.setBoolean(SDK_AUTHORIZED, true);
    }

    public boolean hasInitResponse() {
        return getInitResponse() != null;
    }

    /**
     * The reply is kept as its raw JSON and parsed again on each read; the save time stamped here
     * is what isInitResponseOutdated() measures from.
     */
    public void setInitResponse(final InitResponse response) {
        preferences.setString(INIT_RESPONSE, response.getRawJson());
        preferences.setLong(INIT_RESPONSE_TIME, System.currentTimeMillis());
    }

    public boolean isInitResponseOutdated() {
        final long savedAt = preferences.getLong(INIT_RESPONSE_TIME, 0L);
        final long now = System.currentTimeMillis();
        // A response never saved reads as time 0 and so is always outdated; a save time later than
        // now, as after the clock is set back, also counts as outdated. E.g. saved at 10:00 and
        // checked at 10:01 the next day: 24 h 1 min exceeds the one-day limit, so it is outdated.
        return savedAt > now || now - savedAt > INIT_RESPONSE_MAX_AGE;
    }

    /** The licence periods of the saved init response, or null when there is none. */
    public InitResponse.InitResponseAppInfo getInitData() {
        final InitResponse response = getInitResponse();
        return response != null ? response.getPeriodSetting() : null;
    }

    public InitResponse.InitResponseServerInfo getReportSetting() {
        final InitResponse response = getInitResponse();
        return response != null ? response.getAdvSetting() : null;
    }

    /**
     * Expired unless the saved init response holds a licence period that covers now: without a
     * saved licence there is no trial to pass.
     */
    public boolean isTrialPeriodExpired() {
        // A saved response that fails to parse counts the same as none.
        final InitResponse.InitResponseAppInfo info = getInitData();
        if (info == null) {
            return true;
        }
        // All fifteen licence periods are tried; one current period of any feature is enough, and
        // null periods are passed over by isCurrent().
        for (InitResponse.InitResponseAppInfo.DatePeriod period : new InitResponse.InitResponseAppInfo.DatePeriod[]{
                info.makeup, info.hairColor, info.skincare, info.shadeFinder, info.haircare, info.funSticker,
                info.reshape, info.eyewear, info.eyewear3D, info.aiFaceAnalyzer, info.earring, info.nail,
                info.watch, info.bracelet, info.ring}) {
            if (isCurrent(period)) {
                return false;
            }
        }
        return true;
    }

    public boolean isCameraMakeupEnabled() {
        // isLicensed() checks only the end date, so here a licence whose period has not started
        // yet already enables its feature, while isTrialPeriodExpired() needs the start date
        // reached too.
        return isLicensed(getInitData() != null ? getInitData().makeup : null);
    }

    public boolean isPhotoMakeupEnabled() {
        // Photo makeup has no period of its own; it follows the camera makeup licence.
        return isCameraMakeupEnabled();
    }

    public boolean isCameraHairColorEnabled() {
        return isLicensed(getInitData() != null ? getInitData().hairColor : null);
    }

    public boolean isPhotoHairColorEnabled() {
        return isCameraHairColorEnabled();
    }

    public boolean isCameraReshapeEnabled() {
        return isLicensed(getInitData() != null ? getInitData().reshape : null);
    }

    public boolean isPhotoReshapeEnabled() {
        return isCameraReshapeEnabled();
    }

    public boolean isSharpenOrReshapeEnabled() {
        // On when either the makeup or the reshape licence is live.
        return isCameraMakeupEnabled() || isCameraReshapeEnabled();
    }

    public boolean isEnlargeEyeOrReshapeEnabled() {
        return isCameraMakeupEnabled() || isCameraReshapeEnabled();
    }

    public boolean isCameraEyewearEnabled() {
        return isLicensed(getInitData() != null ? getInitData().eyewear : null);
    }

    public boolean isPhotoEyewearEnabled() {
        return isCameraEyewearEnabled();
    }

    public boolean isCameraEyewear3DEnabled() {
        return isLicensed(getInitData() != null ? getInitData().eyewear3D : null);
    }

    public boolean isPhotoEyewear3DEnabled() {
        return isCameraEyewear3DEnabled();
    }

    public boolean isCameraEarringEnabled() {
        return isLicensed(getInitData() != null ? getInitData().earring : null);
    }

    public boolean isPhotoEarringEnabled() {
        return isCameraEarringEnabled();
    }

    public boolean isFunStickerEnabled() {
        return isLicensed(getInitData() != null ? getInitData().funSticker : null);
    }

    public boolean isFaceAnalysisEnabled() {
        return isLicensed(getInitData() != null ? getInitData().aiFaceAnalyzer : null);
    }

    public boolean isMakeupPreviewEnabled() {
        // Needs both the stored preview flag and a live makeup licence.
        return isPreviewModeEnabled() && isCameraMakeupEnabled();
    }

    public boolean isNailLiveEnabled() {
        return isLicensed(getInitData() != null ? getInitData().nail : null);
    }

    public boolean isNailPhotoEnabled() {
        return isNailLiveEnabled();
    }

    public boolean isRingLiveEnabled() {
        return isLicensed(getInitData() != null ? getInitData().ring : null);
    }

    public boolean isRingPhotoEnabled() {
        return isRingLiveEnabled();
    }

    public boolean isWatchLiveEnabled() {
        return isLicensed(getInitData() != null ? getInitData().watch : null);
    }

    public boolean isWatchPhotoEnabled() {
        return isWatchLiveEnabled();
    }

    public boolean isBraceletLiveEnabled() {
        return isLicensed(getInitData() != null ? getInitData().bracelet : null);
    }

    public boolean isBraceletPhotoEnabled() {
        return isBraceletLiveEnabled();
    }

    public String getInitSettingResponse() {
        // Null, not empty, until a response has been saved.
        return preferences.getString(INIT_SETTING_RESPONSE, null);
    }

    public void setInitSettingResponse(final String response) {
        preferences.setString(INIT_SETTING_RESPONSE, response);
    }

    /** The name of the fun sticker quality the saved looks were downloaded in, or null. */
    public String getFunStickerQuality() {
        return preferences.getString(FUN_STICKER_QUALITY, null);
    }

    public void setFunStickerQuality(final String quality) {
        preferences.setString(FUN_STICKER_QUALITY, quality);
    }

    public int getMaxCacheSizeInMb() {
        // 0 until a limit has been saved.
        return preferences.getInt(MAX_CACHE_SIZE_IN_MB, 0);
    }

    public void setMaxCacheSizeInMb(final int maxCacheSizeInMb) {
        preferences.setInt(MAX_CACHE_SIZE_IN_MB, maxCacheSizeInMb);
    }

    private InitResponse getInitResponse() {
        // Each call rebuilds the response from stored text; a parse failure returns null, so
        // hasInitResponse() is then false and every licence check is off.
        final String rawJson = preferences.getString(INIT_RESPONSE, null);
        if (rawJson == null) {
            return null;
        }
        try {
            return new InitResponse(rawJson);
        } catch (Exception e) {
            return null;
        }
    }

    /** A feature is on while its licence period has not ended. */
    private static boolean isLicensed(final InitResponse.InitResponseAppInfo.DatePeriod period) {
        // The end date is inclusive and compared with the current wall-clock time in milliseconds;
        // e.g. an endDate equal to now still counts as licensed.
        return period != null && period.endDate >= System.currentTimeMillis();
    }

    private static boolean isCurrent(final InitResponse.InitResponseAppInfo.DatePeriod period) {
        final long now = System.currentTimeMillis();
        // Both bounds are inclusive; a period starting tomorrow is not current even though
        // isLicensed() would accept it.
        return period != null && period.startDate <= now && now <= period.endDate;
    }

    /**
     * The instance is created when getInstance() first loads this holder class, and class
     * initialization runs only once even with several threads.
     */
    private static class InstanceHolder {
        private static final SdkPreferences INSTANCE = new SdkPreferences();
    }
}
