/*
 * Shared stateless Function that casts its input to Boolean and returns
 * PerfectLib.loadEffectParams for it; a non-Boolean input fails with ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda14
implements Function {
    private static final PerfectLibLambda14 instance = new PerfectLibLambda14();

    private PerfectLibLambda14() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return PerfectLib.loadEffectParams((Boolean)object);
    }
}
