/*
 * Callable that calls ApplyEffectUtility.querySkuSetsWithCache on a List captured at creation, so
 * the query runs only when call() is invoked.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda37 implements Callable {
    private final List list;

    private ApplyEffectUtilityLambda37(List list) {
        this.list = list;
    }

    public static Callable create(List list) {
        return new ApplyEffectUtilityLambda37(list);
    }

    @Override
    public Object call() throws Exception {
        return ApplyEffectUtility.querySkuSetsWithCache(this.list);
    }
}
