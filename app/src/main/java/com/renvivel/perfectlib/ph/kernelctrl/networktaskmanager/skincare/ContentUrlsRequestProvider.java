/*
 * Supplies the request that fetches skincare content URLs, shared as a single stateless instance.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class ContentUrlsRequestProvider implements HttpRequestProvider
{
    private static final ContentUrlsRequestProvider INSTANCE = new ContentUrlsRequestProvider();

    private ContentUrlsRequestProvider()
    {

    }

    public static HttpRequestProvider getInstance()
    {
        return INSTANCE;
    }

    @Override
    public HttpRequest get()
    {
        // Each call adds the common params, the country code under "country", a contentver of 1.0
        // and the fixed type SdkSkinCareRecommendation. The key is spelled contentver here, unlike
        // contentVer in the shade-finder request.
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getContentUrlsUri());

        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");

        request.addParam("contentver", "1.0");
        request.addParam("type", "SdkSkinCareRecommendation");
        return request;
    }
}
