/*
 * One shared, stateless Function that returns its input typed as a Boolean.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda3 implements Function {
    private static final SkuHandlerLambda3 INSTANCE = new SkuHandlerLambda3();

    private SkuHandlerLambda3() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A null passes through, and a non-Boolean argument throws ClassCastException.
        return (Boolean) obj;
    }
}
