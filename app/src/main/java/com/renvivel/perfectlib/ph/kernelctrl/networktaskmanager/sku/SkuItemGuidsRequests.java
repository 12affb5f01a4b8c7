/*
 * Creates the request task that resolves SKU item GUIDs to product GUIDs, joining
 * SkuItemGuidsRequestProvider with a Gson converter that parses the reply into
 * GetProductGuidBySkuGuidResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collection;

public final class SkuItemGuidsRequests {

    public static RequestTask.Builder<GetProductGuidBySkuGuidResponse> createSkuItemGuidsTask(Collection<String> skuItemGuids) {
        // Rejects a null collection up front, since the provider stores the reference and
        // serializes it only when get() builds the request.
        Objects.requireNonNullWithMessage(skuItemGuids, "skuItemGuids must not be null");
        final HttpRequestProvider requestProvider = SkuItemGuidsRequestProvider.create(skuItemGuids);
        final ResponseConverter.GsonConverter<GetProductGuidBySkuGuidResponse> responseConverter =
                new ResponseConverter.GsonConverter<GetProductGuidBySkuGuidResponse>(
                        GsonBaseResponse.GSON, new SkuItemGuidsResponseType());
        return new RequestTask.Builder<GetProductGuidBySkuGuidResponse>(requestProvider, responseConverter);
    }
}
