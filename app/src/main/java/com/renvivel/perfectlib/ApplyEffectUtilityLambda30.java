/*
 * Stateless RxJava Function that hands the List it receives to
 * ApplyEffectUtility.querySkuSetsWithCache and returns that result. ApplyEffectUtilityLambda37
 * makes the same call with a fixed list.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ApplyEffectUtilityLambda30 implements Function {
    private static final ApplyEffectUtilityLambda30 instance = new ApplyEffectUtilityLambda30();

    private ApplyEffectUtilityLambda30() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        return ApplyEffectUtility.querySkuSetsWithCache((List) input);
    }

}
