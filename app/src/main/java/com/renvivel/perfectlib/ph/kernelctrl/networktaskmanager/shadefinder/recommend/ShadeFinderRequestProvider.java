/*
 * Supplies the request for the shade-finder recommendation info endpoint from one shared,
 * stateless instance.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class ShadeFinderRequestProvider implements HttpRequestProvider
{
    private static final ShadeFinderRequestProvider INSTANCE = new ShadeFinderRequestProvider();

    private ShadeFinderRequestProvider()
    {

    }

    public static HttpRequestProvider getInstance()
    {
        return INSTANCE;
    }

    @Override
    public HttpRequest get()
    {
        // Each call builds a new request with the common params, the country code under "country"
        // and a fixed contentVer of 1.0, so the singleton holds no per-request state.
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getShadeFinderRecommendInfo());

        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");

        request.addParam("contentVer", "1.0");
        return request;
    }
}
