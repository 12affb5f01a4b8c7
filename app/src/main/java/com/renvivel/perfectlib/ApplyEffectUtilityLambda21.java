/*
 * Stateless RxJava Function that unwraps a SkuQueryResult by calling getOrThrow, so any exception
 * getOrThrow raises propagates out of apply instead of being returned as a value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuQueryResult;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda21 implements Function {
    private static final ApplyEffectUtilityLambda21 instance = new ApplyEffectUtilityLambda21();

    private ApplyEffectUtilityLambda21() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) {
        // Returns whatever getOrThrow() gives, without checking it.
        return ((SkuQueryResult) input).getOrThrow();
    }

}
