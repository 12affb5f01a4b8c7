/*
 * Stateless Function that casts its input to Throwable and returns
 * PerfectLib.unwrapExecutionException of it; create() always hands back the one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda10
implements Function {
    private static final PerfectLibLambda10 instance = new PerfectLibLambda10();

    private PerfectLibLambda10() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.unwrapExecutionException((Throwable)object);
    }
}
