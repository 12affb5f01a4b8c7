/*
 * Function that ignores its input and always returns the captured SkuDataForProtocol, so whatever
 * value arrives is replaced by that object.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

final class ApplyEffectUtilityLambda58 implements Function {
    private final SkuDataForProtocol skuData;

    private ApplyEffectUtilityLambda58(SkuDataForProtocol skuDataForProtocol) {
        this.skuData = skuDataForProtocol;
    }

    public static Function lambdaFactory$(SkuDataForProtocol skuDataForProtocol) {
        return new ApplyEffectUtilityLambda58(skuDataForProtocol);
    }

    @Override
    public Object apply(Object counter) throws Exception {
        // The incoming counter value is discarded; only the captured reference is returned.
        return this.skuData;
    }
}
