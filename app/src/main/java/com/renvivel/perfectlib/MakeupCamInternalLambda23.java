/*
 * Function that hands each GroupedObservable from a grouping step to
 * MakeupCamInternal.configureGroup, together with a captured EffectConfig.
 * MakeupCamInternalLambda130 holds a GroupedObservable and passes a collected List to
 * configureGroupList.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class MakeupCamInternalLambda23 implements Function {
    private final MakeupCamInternal internal;
    private final EffectConfig effectConfig;

    private MakeupCamInternalLambda23(MakeupCamInternal internal, EffectConfig effectConfig) {
        this.internal = internal;
        this.effectConfig = effectConfig;
    }

    public static Function create(MakeupCamInternal internal, EffectConfig effectConfig) {
        return new MakeupCamInternalLambda23(internal, effectConfig);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Input that is not a GroupedObservable throws ClassCastException before configureGroup
        // runs.
        return this.internal.configureGroup(this.effectConfig, (GroupedObservable) o);
    }
}
