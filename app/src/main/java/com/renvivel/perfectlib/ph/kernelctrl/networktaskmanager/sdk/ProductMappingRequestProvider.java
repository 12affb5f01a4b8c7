/*
 * Supplies the HTTP request for the product-mapping endpoint, carrying one fixed type value chosen
 * when the provider is created.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class ProductMappingRequestProvider implements HttpRequestProvider
{
    private final String type;

    private ProductMappingRequestProvider(String type)
    {
        this.type = type;
    }

    public static HttpRequestProvider of(String type)
    {
        return new ProductMappingRequestProvider(type);
    }

    @Override
    public HttpRequest get()
    {
        // A fresh request is built on each call, so repeated calls never share parameters.
        // Platform params go first, then the country code under "country", then the type.
        final HttpRequest request =
                new HttpRequest(NetworkManager.Uris.getProductMapping());

        NetworkManager.addPlatformParams(request);
        SettingHelper.putCountryCode(request, "country");

        request.addParam("type", type);
        Log.debug("GetProductMappingRequester", "get get product mapping url=" + request.getRequestUrl());
        return request;
    }
}
