/*
 * Shared Function that unwraps each SkuQueryResult by returning its getOrThrow result. Any
 * exception getOrThrow raises leaves apply uncaught, as the throws Exception signature permits.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuQueryResult;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda61 implements Function {

    private static final SkuHandlerLambda61 INSTANCE = new SkuHandlerLambda61();

    private SkuHandlerLambda61() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return ((SkuQueryResult) input).getOrThrow();
    }
}
