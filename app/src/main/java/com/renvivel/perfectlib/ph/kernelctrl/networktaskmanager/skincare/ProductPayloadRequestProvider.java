/*
 * Supplies the skincare product request for a list of product ids. The list is held by reference
 * from creation and encoded only when get() runs.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.List;

final class ProductPayloadRequestProvider implements HttpRequestProvider
{
    private final List<String> productIds;

    private ProductPayloadRequestProvider(List<String> productIds)
    {
        this.productIds = productIds;
    }

    public static HttpRequestProvider of(List<String> productIds)
    {
        return new ProductPayloadRequestProvider(productIds);
    }

    @Override
    public HttpRequest get()
    {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getSkincareProduct());

        // Unlike the other providers, this one adds no common or platform params: only the locale
        // under "lang" and the ids converted by ArrayStringUtility.toArrayString under
        // "productIds".
        SettingHelper.putLocaleCode(request, "lang");

        request.addParam("productIds", ArrayStringUtility.toArrayString(productIds));

        return request;
    }
}
