/*
 * Stateless Guava Function mapping an EffectId to the result of the static
 * MakeupCamInternal.skuSetEffectId.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda34 implements Function {
    private static final MakeupCamInternalLambda34 instance = new MakeupCamInternalLambda34();

    private MakeupCamInternalLambda34() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A non-EffectId input throws ClassCastException.
        return MakeupCamInternal.skuSetEffectId((EffectId) obj);
    }
}
