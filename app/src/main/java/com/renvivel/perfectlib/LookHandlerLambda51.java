/*
 * Stateless shared error Consumer that logs a warning under the LookHandler tag for a failed
 * deleteLooks, casting the received object to Throwable and attaching it to the log entry.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class LookHandlerLambda51 implements Consumer {
    private static final LookHandlerLambda51 INSTANCE = new LookHandlerLambda51();

    private LookHandlerLambda51() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.warn("LookHandler", "[deleteLooks] failed", (Throwable) obj);
    }
}
