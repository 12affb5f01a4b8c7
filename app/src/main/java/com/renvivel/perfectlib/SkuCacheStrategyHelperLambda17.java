package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Filters SkuSetEnvelope items so that only those SkuCacheStrategyHelper.isNewer accepts against
 * the captured list go on downstream.
 */
final class SkuCacheStrategyHelperLambda17 implements Predicate {
    private final List list;

    private SkuCacheStrategyHelperLambda17(List list) {
        this.list = list;
    }

    public static Predicate create(List list) {
        return new SkuCacheStrategyHelperLambda17(list);
    }

    /**
     * An envelope is dropped when isNewer returns false, and an exception thrown by isNewer ends
     * the stream with an error.
     */
    @Override
    public boolean test(Object obj) throws Exception {
        return SkuCacheStrategyHelper.isNewer(this.list, (SkuSetCatalogResponse.SkuSetEnvelope) obj);
    }
}
