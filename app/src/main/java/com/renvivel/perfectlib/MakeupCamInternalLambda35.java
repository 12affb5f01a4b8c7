/*
 * Stateless RxJava Function that extracts a value from an android.util.Pair through the static
 * MakeupCamInternal.secondOf.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda35 implements Function {
    private static final MakeupCamInternalLambda35 instance = new MakeupCamInternalLambda35();

    private MakeupCamInternalLambda35() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Being RxJava's Function, apply may throw checked exceptions, which the stream then
        // delivers as an error.
        return MakeupCamInternal.secondOf((Pair) obj);
    }
}
