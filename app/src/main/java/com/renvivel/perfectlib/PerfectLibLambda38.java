/*
 * Shared stateless Function that casts its input to Throwable and returns what
 * PerfectLib.unwrapExecutionException yields for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda38
implements Function {
    private static final PerfectLibLambda38 instance = new PerfectLibLambda38();

    private PerfectLibLambda38() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
