/*
 * Stateless RxJava Function that passes each android.util.Pair to MakeupCamInternal.firstOf. It
 * makes the same call as MakeupCamInternalLambda129, and each keeps its own shared instance.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda22 implements Function {
    private static final MakeupCamInternalLambda22 INSTANCE = new MakeupCamInternalLambda22();

    private MakeupCamInternalLambda22() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return MakeupCamInternal.firstOf((Pair) o);
    }
}
