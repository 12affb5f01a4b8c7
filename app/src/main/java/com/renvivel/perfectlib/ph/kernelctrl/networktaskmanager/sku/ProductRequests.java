/*
 * Builds request tasks for product lookups. Each factory rejects a null argument, creates the
 * matching request provider, and pairs it with a Gson converter built from the shared
 * GsonBaseResponse.GSON instance and a TypeToken subclass naming the response class. The caller
 * receives a RequestTask.Builder to configure and run.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collection;

public final class ProductRequests {

    public static RequestTask.Builder<ProductTypeResponse> createProductTypeTask(String productType) {
        // Fails fast with the given message before any provider is built.
        Objects.requireNonNullWithMessage(productType, "productType must not be null");
        final HttpRequestProvider requestProvider = ProductTypeRequestProvider.create(productType);
        final ResponseConverter.GsonConverter<ProductTypeResponse> responseConverter =
                new ResponseConverter.GsonConverter<ProductTypeResponse>(
                        GsonBaseResponse.GSON, new ProductTypeResponseType());
        return new RequestTask.Builder<ProductTypeResponse>(requestProvider, responseConverter);
    }

    /**
     * Queries by a collection of product GUIDs and parses the reply as ProductMasksResponse, not
     * as a list of ProductEntry.
     */
    public static RequestTask.Builder<ProductMasksResponse> createProductGuidsTask(Collection<String> productGuids) {
        Objects.requireNonNullWithMessage(productGuids, "productGuids must not be null");
        final HttpRequestProvider requestProvider = ProductGuidsRequestProvider.create(productGuids);
        final ResponseConverter.GsonConverter<ProductMasksResponse> responseConverter
                = new ResponseConverter.GsonConverter<ProductMasksResponse>(
                GsonBaseResponse.GSON, new ProductMasksResponseType());
        return new RequestTask.Builder<ProductMasksResponse>(requestProvider, responseConverter);
    }
}
