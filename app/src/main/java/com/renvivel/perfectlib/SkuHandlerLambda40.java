/*
 * One shared Function that takes a Pair and returns its second value.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda40 implements Function {
    private static final SkuHandlerLambda40 INSTANCE = new SkuHandlerLambda40();

    private SkuHandlerLambda40() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The result is null when second is null; after a SkuHandlerLambda39 test has passed, it
        // cannot be.
        return ((Pair) obj).second;
    }
}
