/*
 * Stateless RxJava Function that passes an android.util.Pair to MakeupCamInternal.secondOf. It
 * mirrors MakeupCamInternalLambda129 and MakeupCamInternalLambda22, which send the pair to firstOf
 * instead.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda131 implements Function {
    private static final MakeupCamInternalLambda131 INSTANCE = new MakeupCamInternalLambda131();

    private MakeupCamInternalLambda131() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return MakeupCamInternal.secondOf((Pair) o);
    }
}
