/*
 * Stateless Guava Function mapping an EffectId to the result of the static
 * MakeupCamInternal.beautyModeOf.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda33 implements Function {
    private static final MakeupCamInternalLambda33 instance = new MakeupCamInternalLambda33();

    private MakeupCamInternalLambda33() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A non-EffectId input throws ClassCastException.
        return MakeupCamInternal.beautyModeOf((EffectId) obj);
    }
}
