/*
 * Stateless Consumer that logs a Throwable from the product-deletion flow as an exception under
 * the SkuHandler tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda101 implements Consumer {
    private static final SkuHandlerLambda101 instance = new SkuHandlerLambda101();

    private SkuHandlerLambda101() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails the cast before logging.
        Log.exception("SkuHandler", "[deleteProducts] failed", (Throwable) obj);
    }
}
