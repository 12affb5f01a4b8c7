/*
 * Shared stateless Function that casts its input to Throwable and returns
 * PerfectLib.unwrapExecutionException of that Throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda36
implements Function {
    private static final PerfectLibLambda36 instance = new PerfectLibLambda36();

    private PerfectLibLambda36() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
