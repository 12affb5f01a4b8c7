/*
 * Shared stateless function that passes a List through unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda167 implements Function {
    private static final SkuHandlerLambda167 instance = new SkuHandlerLambda167();

    private SkuHandlerLambda167() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the type is checked: other inputs throw ClassCastException, and null passes
        // through.
        return (List) obj;
    }
}
