/*
 * Creates request-task builders for the two skincare calls, each pairing a request provider with
 * the shared Gson instance and the matching type token.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.List;

public final class SkincareRequestFactory
{
    public static RequestTask.Builder<ContentUrlsResponse> createContentUrlsBuilder()
    {
        // The content-URLs provider is a singleton, so every builder created here shares it.
        return new RequestTask.Builder<>(ContentUrlsRequestProvider.getInstance(),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ContentUrlsTypeToken()));
    }

    public static RequestTask.Builder<ProductPayloadResponse> createProductPayloadBuilder(List<String> productIds)
    {
        // Rejects a null list up front, before the provider captures it by reference.
        Objects.requireNonNull(productIds);
        return new RequestTask.Builder<>(ProductPayloadRequestProvider.of(productIds),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductPayloadTypeToken()));
    }
}
