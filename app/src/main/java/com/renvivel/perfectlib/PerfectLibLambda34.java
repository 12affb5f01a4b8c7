/*
 * Shared stateless Function that casts its input to Throwable and returns the value
 * PerfectLib.unwrapExecutionException gives for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda34
implements Function {
    private static final PerfectLibLambda34 instance = new PerfectLibLambda34();

    private PerfectLibLambda34() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
