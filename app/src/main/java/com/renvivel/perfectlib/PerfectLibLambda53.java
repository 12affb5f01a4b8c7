/*
 * Single shared Function with no state: it casts the incoming object to Throwable and returns the
 * result of PerfectLib.unwrapExecutionException on it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda53 implements Function {
    private static final PerfectLibLambda53 instance = new PerfectLibLambda53();

    private PerfectLibLambda53() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable) obj);
    }
}
