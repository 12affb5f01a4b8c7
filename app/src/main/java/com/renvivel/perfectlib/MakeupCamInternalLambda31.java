/*
 * Guava Function that turns an android.util.Pair into the result of
 * MakeupCamInternal.createHairDyeEffectId. It uses an EffectConfig captured at creation.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda31 implements Function {
    private final EffectConfig effectConfig;

    private MakeupCamInternalLambda31(EffectConfig effectConfig) {
        this.effectConfig = effectConfig;
    }

    public static Function create(EffectConfig effectConfig) {
        return new MakeupCamInternalLambda31(effectConfig);
    }

    @Override
    public Object apply(Object obj) {
        // The same EffectConfig is reused for every Pair this function maps, and it is passed
        // ahead of the Pair.
        return MakeupCamInternal.createHairDyeEffectId(this.effectConfig, (Pair) obj);
    }
}
