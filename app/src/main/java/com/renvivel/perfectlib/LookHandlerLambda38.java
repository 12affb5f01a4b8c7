/*
 * Stateless Action that only writes an info log line tagged LookHandler, saying deleteLooks
 * succeeded; it notifies no callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class LookHandlerLambda38 implements Action {
    private static final LookHandlerLambda38 instance = new LookHandlerLambda38();

    private LookHandlerLambda38() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        Log.info("LookHandler", "[deleteLooks] success");
    }
}
