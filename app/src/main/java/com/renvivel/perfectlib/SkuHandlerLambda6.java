/*
 * Shared identity Function that returns each input cast to String; get always hands out the same
 * static instance, so no state is held between calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda6 implements Function {

    private static final SkuHandlerLambda6 INSTANCE = new SkuHandlerLambda6();

    private SkuHandlerLambda6() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (String) input;
    }
}
