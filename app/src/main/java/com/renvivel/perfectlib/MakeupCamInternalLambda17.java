/*
 * Binds an int and an EffectConfig to MakeupCamInternal.applyVtoSettings, so each List in a stream
 * is applied with them. MakeupCamInternalLambda18 has the same fields and makes the same call, so
 * either can be created with the same arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda17 implements Function {
    private final MakeupCamInternal internal;
    private final int value;
    private final EffectConfig effectConfig;

    private MakeupCamInternalLambda17(MakeupCamInternal internal, int value, EffectConfig effectConfig) {
        this.internal = internal;
        this.value = value;
        this.effectConfig = effectConfig;
    }

    public static Function create(MakeupCamInternal internal, int value, EffectConfig effectConfig) {
        return new MakeupCamInternalLambda17(internal, value, effectConfig);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The raw List is passed last, after the captured int and EffectConfig; the int and
        // EffectConfig stay the same for every list.
        return this.internal.applyVtoSettings(this.value, this.effectConfig, (List) o);
    }
}
