/*
 * Deferred step that records the captured SkuRecord in the cache-strategy table as a SKU row in
 * the DOWNLOADING state. It then yields the same record, so the chain goes on with it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;

import java.util.concurrent.Callable;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheState;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheStrategyRow;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheType;

/**
 * Wraps one SkuRecord so SkuCacheStrategyHelper.access$7600 runs only when call() is invoked, not
 * when the Callable is built.
 */
final class SkuCacheStrategyHelperLambda5 implements Callable {
    private final SkuRecord skuRecord;

    private SkuCacheStrategyHelperLambda5(SkuRecord skuRecord) {
        this.skuRecord = skuRecord;
    }

    public static Callable create(SkuRecord skuRecord) {
        return new SkuCacheStrategyHelperLambda5(skuRecord);
    }

    @Override
    public Object call() throws Exception {
        // The row holds the guid, the SKU type, the record serialized by toJson and the
        // DOWNLOADING state. Nothing is written until call() runs, and if this throws, the record
        // is not returned.
        CacheStrategyDao.addOrUpdate(new CacheStrategyRow(this.skuRecord.getSkuGuid(), CacheType.SKU, this.skuRecord.toJson(), CacheState.DOWNLOADING));
        return this.skuRecord;
    }
}
