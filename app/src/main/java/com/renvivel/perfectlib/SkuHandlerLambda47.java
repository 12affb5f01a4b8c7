package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Stateless shared Consumer for error signals; the Throwable reaches SkuHandler with no callback
 * or context attached.
 */
final class SkuHandlerLambda47 implements Consumer {
    private static final SkuHandlerLambda47 INSTANCE = new SkuHandlerLambda47();

    private SkuHandlerLambda47() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SkuHandler.access$50400((Throwable) obj);
    }
}
