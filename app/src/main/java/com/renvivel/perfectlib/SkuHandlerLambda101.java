package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared as one instance; it forwards any Throwable to a SkuHandler
 * accessor.
 */
final class SkuHandlerLambda101 implements Consumer {
    private static final SkuHandlerLambda101 instance = new SkuHandlerLambda101();

    private SkuHandlerLambda101() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SkuHandler.access$61100((Throwable) obj);
    }
}
