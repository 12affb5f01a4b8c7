/*
 * Supplies one shared, stateless RxJava Consumer that logs a clearAll failure at debug level under
 * the LookHandler tag, with the received value cast to Throwable and attached.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class NailLookHandlerLambda23 implements Consumer {
    private static final NailLookHandlerLambda23 instance = new NailLookHandlerLambda23();

    private NailLookHandlerLambda23() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.debug("LookHandler", "[clearAll] failed.", (Throwable) obj);
    }
}
