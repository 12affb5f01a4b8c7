/*
 * Second step of the query pipeline: maps each batch of SKU guids from SkuIdsCallable to a network
 * request built by SkuPageFactory, carrying the loader's configured batch size and priority.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuCacheFunction implements Function {

    private final SkuMetadataLoader loader;

    private SkuCacheFunction(SkuMetadataLoader loader) {
        this.loader = loader;
    }

    public static Function create(SkuMetadataLoader loader) {
        return new SkuCacheFunction(loader);
    }

    @Override
    public Object apply(Object param) throws Exception {
        // The unchecked cast relies on the upstream emitting List<String> batches, which is what
        // Iterables.partition produces.
        return new NetworkRequestFactories.SkuPageFactory(
                (List<String>) param, loader.config.batchSize)
                .setPriority(loader.config.priority)
                .build();
    }
}
