/*
 * A Consumer that ignores the value it receives and marks the cache state for str as DOWNLOADED
 * through CacheStrategyDao.updateState. Because the argument is never read, it can be attached to
 * an emission of any type.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda5 implements Consumer {
    private final String str;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda5(String str) {
        this.str = str;
    }

    public static Consumer create(String str) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda5(str);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CacheStrategyDao.updateState(this.str, CacheStrategyDao.CacheState.DOWNLOADED);
    }
}
