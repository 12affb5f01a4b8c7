/*
 * Success consumer shared as one stateless instance. For each emitted SkuEntity it logs the guid
 * and sets that guid's cache-strategy state to DOWNLOADED through CacheStrategyDao.updateState.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheState;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheStrategyRow;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheType;

/**
 * Stateless shared consumer; every emitted SkuEntity goes to SkuCacheStrategyHelper.access$35200
 * and nothing is returned.
 */
final class SkuCacheStrategyHelperLambda8 implements Consumer {
    /**
     * Eager singleton created when the class loads. It has no fields, so every create() call
     * returns this same object.
     */
    private static final SkuCacheStrategyHelperLambda8 instance = new SkuCacheStrategyHelperLambda8();

    private SkuCacheStrategyHelperLambda8() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The input is cast to SkuEntity on each use. Any other type throws ClassCastException
        // before the state update.
        Log.info("SkuCacheStrategyHelper", "[downloadSku] success " + ((SkuEntity) obj).getSkuGuid());
        CacheStrategyDao.updateState(((SkuEntity) obj).getSkuGuid(), CacheState.DOWNLOADED);
    }
}
