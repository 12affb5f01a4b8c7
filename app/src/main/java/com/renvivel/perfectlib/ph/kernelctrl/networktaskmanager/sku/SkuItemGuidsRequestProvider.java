/*
 * Builds the HTTP request that looks up product GUIDs for a collection of SKU item GUIDs, sent to
 * the getProductGuidBySkuGuid URI. It adds the shared network parameters, the country code,
 * TemplateHelper.MAKEUP_VERSION, SKU format version "4.0" and the GUIDs as one serialized string.
 * SkuItemGuidsRequests pairs it with a converter into GetProductGuidBySkuGuidResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

/**
 * Sku item guids list request.<p>
 * Requests product guids from given skuItemGuids.
 */
final class SkuItemGuidsRequestProvider implements HttpRequestProvider {
    private final Collection skuItemGuids;

    private SkuItemGuidsRequestProvider(Collection skuItemGuids) {
        this.skuItemGuids = skuItemGuids;
    }

    public static HttpRequestProvider create(Collection skuItemGuids) {
        return new SkuItemGuidsRequestProvider(skuItemGuids);
    }

    @Override
    public HttpRequest get() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getProductGuidBySkuGuid());

        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");
        // Unlike SkuGuidsRequestProvider, this request takes no caller-supplied makeup version and
        // always sends TemplateHelper.MAKEUP_VERSION.
        request.addParam("makeupver", String.valueOf(TemplateHelper.MAKEUP_VERSION));
        request.addParam("skuformatver", String.valueOf(4.0F));
        request.addParam("skuguids", ArrayStringUtility.toArrayString(skuItemGuids));
        return request;
    }
}
