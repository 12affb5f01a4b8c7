/*
 * Shared, stateless consumer that logs a boolean outcome as result=value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda200 implements Consumer {
    private static final SkuHandlerLambda200 instance = new SkuHandlerLambda200();

    private SkuHandlerLambda200() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // It holds no captured state, so the single instance from create can be reused across
        // streams. Non-Boolean items fail the cast.
        Log.info("SkuHandler", "result=" + (Boolean) obj);
    }
}
