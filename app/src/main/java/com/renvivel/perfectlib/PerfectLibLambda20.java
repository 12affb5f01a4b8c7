/*
 * Shared stateless Function that casts its input to Throwable and returns whatever
 * PerfectLib.unwrapExecutionException produces for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda20
implements Function {
    private static final PerfectLibLambda20 instance = new PerfectLibLambda20();

    private PerfectLibLambda20() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
