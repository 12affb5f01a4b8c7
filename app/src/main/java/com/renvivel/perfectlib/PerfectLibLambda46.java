/*
 * Stateless shared Function that casts its input to Throwable and returns whatever
 * PerfectLib.unwrapExecutionException produces for it. A non-Throwable input throws
 * ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda46 implements Function {
    private static final PerfectLibLambda46 instance = new PerfectLibLambda46();

    private PerfectLibLambda46() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable) obj);
    }
}
