/*
 * Stateless Consumer that logs an incoming error as a warning tagged LookHandler under the
 * clearAll label.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class LookHandlerLambda39 implements Consumer {
    private static final LookHandlerLambda39 instance = new LookHandlerLambda39();

    private LookHandlerLambda39() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Throwable is handed to Log.warn for its details, and nothing is rethrown from here.
        Log.warn("LookHandler", "[clearAll] failed.", (Throwable) obj);
    }
}
