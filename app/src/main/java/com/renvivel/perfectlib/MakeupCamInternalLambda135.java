/*
 * Function bound to one MakeupCamInternal that casts each raw element to android.util.Pair and
 * passes it to toConfigureData. This is the same method name that MakeupCamInternalLambda132 calls
 * with an EffectId.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda135 implements Function {
    private final MakeupCamInternal internal;

    private MakeupCamInternalLambda135(MakeupCamInternal internal) {
        this.internal = internal;
    }

    public static Function create(MakeupCamInternal internal) {
        return new MakeupCamInternalLambda135(internal);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return this.internal.toConfigureData((Pair) o);
    }
}
