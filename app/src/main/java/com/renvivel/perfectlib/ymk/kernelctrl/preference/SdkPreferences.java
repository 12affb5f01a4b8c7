package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;

/**
 * The SDK's stored settings: the server domains from the init reply, the preview-mode flag and
 * whether the API key has been authorized.
 */
public final class SdkPreferences {

    private static final String HE_SERVER_DOMAIN = "HE_SERVER_DOMAIN";
    private static final String TESTBED_DOMAIN = "TESTBED_DOMAIN";
    private static final String PRODUCTION_DOMAIN = "PRODUCTION_DOMAIN";
    private static final String PREVIEW_MODE_ENABLED = "PREVIEW_MODE_ENABLED";
    private static final String SDK_AUTHORIZED = "SDK_AUTHORIZED";

    private final BasicPreferences preferences = new BasicPreferences("MAKEUPCAMSDK_SDK_SETTING");

    private SdkPreferences() {
    }

    public static SdkPreferences getInstance() {
        return InstanceHolder.INSTANCE;
    }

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

    private static class InstanceHolder {
        private static final SdkPreferences INSTANCE = new SdkPreferences();
    }
}
