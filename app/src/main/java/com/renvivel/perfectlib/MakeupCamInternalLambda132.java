/*
 * Function bound to one MakeupCamInternal that converts each EffectId in a stream through
 * toConfigureData. MakeupCamInternalLambda135 calls the same method name with a Pair instead.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda132 implements Function {
    private final MakeupCamInternal internal;

    private MakeupCamInternalLambda132(MakeupCamInternal internal) {
        this.internal = internal;
    }

    public static Function create(MakeupCamInternal internal) {
        return new MakeupCamInternalLambda132(internal);
    }

    @Override
    public Object apply(Object o) {
        return this.internal.toConfigureData((EffectId) o);
    }
}
