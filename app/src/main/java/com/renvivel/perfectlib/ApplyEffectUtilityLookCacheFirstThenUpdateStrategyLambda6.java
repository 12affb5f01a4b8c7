/*
 * A Consumer that ignores its argument and calls CacheStrategyDao.deleteByGuid with the stored
 * str. The cache-strategy entry for str is therefore removed whenever this receives a value,
 * whatever that value's type.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda6 implements Consumer {
    private final String str;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda6(String str) {
        this.str = str;
    }

    public static Consumer create(String str) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda6(str);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CacheStrategyDao.deleteByGuid(this.str);
    }
}
