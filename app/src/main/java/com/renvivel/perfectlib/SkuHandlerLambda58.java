/*
 * Shared, stateless Consumer for error paths that logs each received Throwable with Log.exception
 * under the SkuHandler tag and the message failed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda58 implements Consumer {

    private static final SkuHandlerLambda58 INSTANCE = new SkuHandlerLambda58();

    private SkuHandlerLambda58() {

    }

    public static Consumer get() {

        return INSTANCE;
    }

    @Override
    public void accept(Object input) throws Exception {

        Log.exception("SkuHandler", "failed", (Throwable) input);
    }
}
