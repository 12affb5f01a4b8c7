/*
 * Shared stateless Function that casts its input to Throwable and returns
 * PerfectLib.unwrapExecutionException of it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda25
implements Function {
    private static final PerfectLibLambda25 instance = new PerfectLibLambda25();

    private PerfectLibLambda25() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
