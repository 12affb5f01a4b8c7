/*
 * Shared stateless Function whose apply treats its argument as a Throwable and returns
 * PerfectLib.unwrapExecutionException applied to it. Any other type throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda6 implements Function {
    private static final PerfectLibLambda6 instance = new PerfectLibLambda6();

    private PerfectLibLambda6() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable) obj);
    }
}
