/*
 * First pipeline step: splits the configured guids into consecutive lists of at most 30, so 65
 * guids give batches of 30, 30 and 5.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.thirdparty.com.google.common.collect.Iterables;

import java.util.concurrent.Callable;

final class SkuIdsCallable implements Callable {

    private final SkuMetadataLoader loader;

    private SkuIdsCallable(SkuMetadataLoader loader) {
        this.loader = loader;
    }

    public static Callable create(SkuMetadataLoader loader) {
        return new SkuIdsCallable(loader);
    }

    @Override
    public Object call() throws Exception {
        return Iterables.partition(loader.config.guids, 30);
    }
}
