/*
 * Builds the HTTP request for the shade finder detect mode query. It is a stateless singleton, and
 * each call to get creates a new request object. The request targets the app-setting URI with the
 * shared network parameters, fixes contentver at 1.0 and type at ShadeFinderDetectMode, and adds
 * the country code under country.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class ShadeFinderRequestProvider implements HttpRequestProvider {

    private static final ShadeFinderRequestProvider INSTANCE = new ShadeFinderRequestProvider();

    private ShadeFinderRequestProvider() {

    }

    public static HttpRequestProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public HttpRequest get() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getAppSetting());
        NetworkManager.addCommonParams(request);
        request.addParam("contentver", "1.0");
        request.addParam("type", "ShadeFinderDetectMode");
        SettingHelper.putCountryCode(request, "country");
        return request;
    }

}
