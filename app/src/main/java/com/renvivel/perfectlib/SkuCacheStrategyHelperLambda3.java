/*
 * Error consumer. It logs the Throwable at debug level with the captured entity's guid, then
 * deletes that guid's cache-strategy entry through
 * SkuCacheStrategyHelper.removeCacheStrategyEntry.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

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
        Log.debug("SkuCacheStrategyHelper", " remove CacheStrategyForCacheFirstThenUpdate table guid=" + this.skuEntity.getSkuGuid(), (Throwable) obj);
        // Removal comes after logging, so the guid is logged even if removeCacheStrategyEntry
        // throws. The guid is read again from the entity.
        SkuCacheStrategyHelper.removeCacheStrategyEntry(this.skuEntity.getSkuGuid());
    }
}
