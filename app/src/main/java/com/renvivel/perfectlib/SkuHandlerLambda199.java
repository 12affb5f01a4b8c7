/*
 * Stateless identity function for lists that returns its input unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda199 implements Function {
    private static final SkuHandlerLambda199 instance = new SkuHandlerLambda199();

    private SkuHandlerLambda199() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for non-list input, so the step also acts as a type
        // check. Null passes through.
        return (List) obj;
    }
}
