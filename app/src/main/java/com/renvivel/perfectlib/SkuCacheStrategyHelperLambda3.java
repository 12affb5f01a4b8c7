package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer: hands each Throwable to SkuCacheStrategyHelper.access$36400 along with the
 * captured SkuEntity, and returns nothing.
 */
final class SkuCacheStrategyHelperLambda3 implements Consumer {
    private final SkuEntity skuEntity;

    private SkuCacheStrategyHelperLambda3(SkuEntity skuEntity) {
        this.skuEntity = skuEntity;
    }

    public static Consumer create(SkuEntity skuEntity) {
        return new SkuCacheStrategyHelperLambda3(skuEntity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SkuCacheStrategyHelper.access$36400(this.skuEntity, (Throwable) obj);
    }
}
