/*
 * Builds the HTTP request that fetches SKUs for a collection of SKU GUIDs. The request targets the
 * getSkuByGuids URI and takes the shared network parameters. It then adds the makeup version, the
 * SKU format version, the serialized GUID list and the country code. SkuRequests exposes both this
 * provider and SkusByGuidConverter.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

/**
 * Sku guid list request.<p>
 * Requests skus for the given sku guid list.
 */
final class SkuGuidsRequestProvider implements HttpRequestProvider {
    private final Collection guids;
    private final int makeupVersion;

    private SkuGuidsRequestProvider(int makeupVersion, Collection guids) {
        this.makeupVersion = makeupVersion;
        this.guids = guids;
    }

    public static HttpRequestProvider create(int makeupVersion, Collection guids) {
        return new SkuGuidsRequestProvider(makeupVersion, guids);
    }

    @Override
    public HttpRequest get() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getSkuByGuids());
        NetworkManager.addCommonParams(request);
        // A positive makeupVersion is sent as given, and anything else falls back to
        // TemplateHelper.MAKEUP_VERSION: 0 or -1 both send that constant, while 3 sends 3.
        request.addParam("makeupver", makeupVersion > 0 ? Integer.valueOf(makeupVersion) : String.valueOf(TemplateHelper.MAKEUP_VERSION));
        // String.valueOf(4.0f) yields "4.0".
        request.addParam("skuformatver", String.valueOf(4.0f));
        request.addParam("guids", ArrayStringUtility.toArrayString(guids));
        SettingHelper.putCountryCode(request, "country");
        Log.debug("GetSkusRequests", "get sku by guid url=" + request.getRequestUrl());
        return request;
    }
}
