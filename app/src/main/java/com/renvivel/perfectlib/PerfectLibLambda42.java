/*
 * Shared stateless Function that casts its input to Throwable and returns
 * PerfectLib.unwrapExecutionException for that Throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda42
implements Function {
    private static final PerfectLibLambda42 instance = new PerfectLibLambda42();

    private PerfectLibLambda42() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
