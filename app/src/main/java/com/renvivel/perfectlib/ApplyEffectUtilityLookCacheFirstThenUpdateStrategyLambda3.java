/*
 * A stateless Function, shared through one static instance, that maps a List to its first element.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda3 implements Function {
    private static final ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda3 instance = new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda3();

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda3() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An empty list throws IndexOutOfBoundsException and a non-List throws ClassCastException.
        // Only index 0 is read, so any later elements are dropped.
        return ((List) obj).get(0);
    }
}
