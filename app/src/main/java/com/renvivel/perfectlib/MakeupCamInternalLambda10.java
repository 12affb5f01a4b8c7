/*
 * Unwraps Guava Optional values in an RxJava map step, using one shared stateless instance
 * returned by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda10 implements Function {
    private static final MakeupCamInternalLambda10 instance = new MakeupCamInternalLambda10();

    private MakeupCamInternalLambda10() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object optional) {
        // An absent Optional makes get throw, so the stream errors instead of emitting null.
        return ((Optional) optional).get();
    }
}
