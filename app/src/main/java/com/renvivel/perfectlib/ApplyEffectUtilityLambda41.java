/*
 * Stateless Function that hands the incoming List to ApplyEffectUtility.querySkuSetsWithCache. A
 * single shared instance suffices because it captures nothing.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ApplyEffectUtilityLambda41 implements Function {
    private static final ApplyEffectUtilityLambda41 instance = new ApplyEffectUtilityLambda41();

    private ApplyEffectUtilityLambda41() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object list) throws Exception {
        // An input that is not a List fails on the cast.
        return ApplyEffectUtility.querySkuSetsWithCache((List) list);
    }
}
