package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.BasicPreferences;

/**
 * The SDK's stored settings: the server domains from the init reply and the preview-mode flag.
 */
public final class SdkPreferences {

    private static final String HE_SERVER_DOMAIN = "HE_SERVER_DOMAIN";
    private static final String PREVIEW_MODE_ENABLED = "PREVIEW_MODE_ENABLED";

    private final BasicPreferences preferences = new BasicPreferences("MAKEUPCAMSDK_SDK_SETTING");

    private SdkPreferences() {
    }

    public static SdkPreferences getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getHeServerDomain() {
        return preferences.getString(HE_SERVER_DOMAIN, "");
    }

    public boolean isPreviewModeEnabled() {
        return preferences.getBoolean(PREVIEW_MODE_ENABLED, false);
    }

    private static class InstanceHolder {
        private static final SdkPreferences INSTANCE = new SdkPreferences();
    }
}
