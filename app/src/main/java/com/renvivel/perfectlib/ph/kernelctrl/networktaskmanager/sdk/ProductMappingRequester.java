/*
 * Builds product-mapping request tasks by pairing a typed request provider with a Gson converter
 * that parses the reply into ProductMappingResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public class ProductMappingRequester
{
    public static RequestTask.Builder<ProductMappingResponse> createBuilder(String type)
    {
        // A null type fails here, before any provider or request exists.
        Objects.requireNonNullWithMessage(type, "type must not be null");
        return new RequestTask.Builder<>(ProductMappingRequestProvider.of(type),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductMappingTypeToken()));
    }
}
