/*
 * Shared, stateless Function that returns each input unchanged after a cast to List, so a value of
 * any other type fails with ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda60 implements Function {

    private static final SkuHandlerLambda60 INSTANCE = new SkuHandlerLambda60();

    private SkuHandlerLambda60() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (List) input;
    }
}
