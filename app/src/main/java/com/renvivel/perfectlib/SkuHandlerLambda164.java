/*
 * Shared stateless consumer that logs how many items a finished download produced.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda164 implements Consumer {
    private static final SkuHandlerLambda164 instance = new SkuHandlerLambda164();

    private SkuHandlerLambda164() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument must be a List; anything else throws ClassCastException, and null throws
        // NullPointerException before logging.
        Log.info("SkuHandler", "[download] done, size=" + ((List) obj).size());
    }
}
