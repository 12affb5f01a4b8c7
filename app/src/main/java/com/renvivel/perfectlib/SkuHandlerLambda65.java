/*
 * Shared identity Function for List values: get returns one static instance, and apply returns its
 * argument cast to List.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda65 implements Function {

    private static final SkuHandlerLambda65 INSTANCE = new SkuHandlerLambda65();

    private SkuHandlerLambda65() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (List) input;
    }
}
