/*
 * Exposes request providers and response converters for SKU tree and SKU-by-GUID queries. Callers
 * combine them themselves rather than receiving ready builders.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collection;

public final class SkuRequests {

    public static HttpRequestProvider createSkuTreeProvider(String type, String digest) {
        return SkuTreeRequestProvider.create(type, digest);
    }

    /**
     * Takes the GUIDs first but passes makeupVersion first to the provider, where a non-positive
     * version falls back to the default.
     */
    public static HttpRequestProvider createSkuGuidsProvider(Collection<String> skuGuids, int makeupVersion) {
        return SkuGuidsRequestProvider.create(makeupVersion, skuGuids);
    }

    public static ResponseConverter<SkusByGuidResponse> getSkusByGuidConverter() {
        return SkusByGuidConverter.getInstance();
    }

    /**
     * Builds a new converter on each call, whereas getSkusByGuidConverter returns one shared
     * instance.
     */
    public static ResponseConverter<SkuTreeResponse> getSkuTreeConverter() {
        return new ResponseConverter.GsonConverter<SkuTreeResponse>(
                GsonBaseResponse.GSON, new SkuTreeResponseType());
    }
}
