/*
 * Wraps LookCacheFirstThenUpdateStrategy.isLookCached for the stored string str in a Callable, so
 * the check runs at call time rather than at construction, and its result is returned unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda2 implements Callable {
    private final String str;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda2(String str) {
        this.str = str;
    }

    public static Callable create(String str) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda2(str);
    }

    @Override
    public Object call() throws Exception {
        return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.isLookCached(this.str);
    }
}
