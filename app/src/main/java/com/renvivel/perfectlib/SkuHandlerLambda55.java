/*
 * Shared, stateless identity Function for String values: get returns the one static instance, and
 * apply returns its input cast to String.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda55 implements Function {

    private static final SkuHandlerLambda55 INSTANCE = new SkuHandlerLambda55();

    private SkuHandlerLambda55() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (String) input;
    }
}
