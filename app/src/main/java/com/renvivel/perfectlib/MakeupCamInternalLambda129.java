/*
 * Stateless RxJava Function that passes an android.util.Pair to MakeupCamInternal.firstOf. Because
 * it captures nothing, create returns one shared instance to every caller.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda129 implements Function {
    private static final MakeupCamInternalLambda129 INSTANCE = new MakeupCamInternalLambda129();

    private MakeupCamInternalLambda129() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return MakeupCamInternal.firstOf((Pair) o);
    }
}
