/*
 * Stateless identity function for Boolean values.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda2 implements Function {
    private static final SkuHandlerLambda2 instance = new SkuHandlerLambda2();

    private SkuHandlerLambda2() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Non-Boolean input fails the cast with ClassCastException. A null passes the cast and is
        // returned as null.
        return (Boolean) obj;
    }
}
