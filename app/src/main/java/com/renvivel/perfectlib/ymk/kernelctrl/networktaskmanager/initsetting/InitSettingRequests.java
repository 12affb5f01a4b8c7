/*
 * Builds the SDK init-setting request. createStringTask pairs the shared provider with a string
 * converter, so the response body comes back as raw text. The provider in turn calls
 * createSettingRequest each time it needs a new HttpRequest.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

/**
 * Setting requests created by this class.
 */
public final class InitSettingRequests {
    /**
     * Create setting {@link com.renvivel.common.network.RequestTask.Builder} with {@link String} as response type.
     * @return instance
     */
    public static RequestTask.Builder<String> createStringTask() {
        return new RequestTask.Builder<>(InitSettingRequestProvider.getProvider(), new ResponseConverter.StringConverter());
    }

    static HttpRequest createSettingRequest() {
        // The platform params are added first, then the fixed query values.
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getAppSetting());
        NetworkManager.addPlatformParams(request);
        request.addParam("contentver", "1.0");
        request.addParam("type", "SdkInitSetting");
        // Country and language are hard-coded here rather than read from the device locale, unlike
        // the country the init request in Init sends.
        request.addParam("country", "us");
        request.addParam("lang", "en_US");
        return request;
    }
}
