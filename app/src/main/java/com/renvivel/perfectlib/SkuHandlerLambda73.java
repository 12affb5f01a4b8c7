/*
 * Identity Function for android.util.Pair values that returns its argument cast to Pair. create
 * builds a new instance on every call and keeps the handler and flag in final fields.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda73 implements Function {

    private final SkuHandler handler;
    private final boolean flag;

    private SkuHandlerLambda73(SkuHandler handler, boolean flag) {

        this.handler = handler;
        this.flag = flag;
    }

    public static Function create(SkuHandler handler, boolean flag) {

        return new SkuHandlerLambda73(handler, flag);
    }

    @Override
    public Object apply(Object pair) throws Exception {

        return (Pair) pair;
    }
}
