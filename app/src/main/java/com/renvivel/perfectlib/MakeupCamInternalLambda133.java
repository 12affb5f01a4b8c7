/*
 * Binds an EffectConfig to MakeupCamInternal.toConfigureObservable, so each List arriving in a
 * stream is passed to that method. The same EffectConfig is reused for every list.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda133 implements Function {
    private final MakeupCamInternal internal;
    private final EffectConfig effectConfig;

    private MakeupCamInternalLambda133(MakeupCamInternal internal, EffectConfig effectConfig) {
        this.internal = internal;
        this.effectConfig = effectConfig;
    }

    public static Function create(MakeupCamInternal internal, EffectConfig effectConfig) {
        return new MakeupCamInternalLambda133(internal, effectConfig);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The EffectConfig goes first and the raw List second; an input that is not a List throws
        // ClassCastException here.
        return this.internal.toConfigureObservable(this.effectConfig, (List) o);
    }
}
