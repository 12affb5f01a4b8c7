/*
 * Stateless reactive Function that unwraps a SkuQueryResult by calling getOrThrow. Anything that
 * method throws propagates out of apply as the declared Exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuQueryResult;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda129 implements Function {

    /**
     * One shared instance, handed out by getInstance, is enough because apply keeps no state.
     */
    private static final SkuHandlerLambda129 INSTANCE = new SkuHandlerLambda129();

    private SkuHandlerLambda129() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object receiver) throws Exception {
        return ((SkuQueryResult) receiver).getOrThrow();
    }
}
