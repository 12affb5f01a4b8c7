/*
 * One shared Consumer that logs a stream error as an exception with the tag "SkuHandler" and the
 * message "failed".
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda47 implements Consumer {
    private static final SkuHandlerLambda47 INSTANCE = new SkuHandlerLambda47();

    private SkuHandlerLambda47() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // It only logs, so the error is not reported to any callback here.
        Log.exception("SkuHandler", "failed", (Throwable) obj);
    }
}
