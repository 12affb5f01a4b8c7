/*
 * Builds the HTTP request for the skincare detection features query. It is a stateless singleton,
 * and each call to get creates a new request object. The request targets the app-setting URI with
 * the shared network parameters, puts the country code under country, and fixes contentver at 1.0
 * and type at SkincareDetectionFeatures.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class SkincareRequestProvider implements HttpRequestProvider {

    private static final SkincareRequestProvider INSTANCE = new SkincareRequestProvider();

    private SkincareRequestProvider() {

    }

    public static HttpRequestProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public HttpRequest get() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getAppSetting());
        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");
        request.addParam("contentver", "1.0");
        request.addParam("type", "SkincareDetectionFeatures");
        return request;
    }

}
