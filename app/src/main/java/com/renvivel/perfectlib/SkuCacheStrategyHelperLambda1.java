/*
 * Wraps one SkuEntity in a Callable, so that the call to SkuCacheStrategyHelper.markDownloading
 * runs only when the Callable is invoked, not when it is built.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import java.util.concurrent.Callable;

final class SkuCacheStrategyHelperLambda1 implements Callable {
    private final SkuEntity skuEntity;

    private SkuCacheStrategyHelperLambda1(SkuEntity skuEntity) {
        this.skuEntity = skuEntity;
    }

    public static Callable create(SkuEntity skuEntity) {
        return new SkuCacheStrategyHelperLambda1(skuEntity);
    }

    @Override
    public Object call() throws Exception {
        // The value markDownloading returns is passed back unchanged as the Callable's result.
        return SkuCacheStrategyHelper.markDownloading(this.skuEntity);
    }
}
