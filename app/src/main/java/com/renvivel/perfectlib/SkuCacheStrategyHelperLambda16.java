package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Passes each incoming list, together with the captured list, to
 * SkuCacheStrategyHelper.logMissingSkuSets and emits whatever that returns.
 */
final class SkuCacheStrategyHelperLambda16 implements Function {
    private final List list;

    private SkuCacheStrategyHelperLambda16(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new SkuCacheStrategyHelperLambda16(list);
    }

    /**
     * The captured list is the first argument and the incoming list is the second.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return SkuCacheStrategyHelper.logMissingSkuSets(this.list, (List) obj);
    }
}
