/*
 * Stateless shared Action that only logs an info message under the LookHandler tag marking the end
 * of clearAll; it changes no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class LookHandlerLambda50 implements Action {
    private static final LookHandlerLambda50 INSTANCE = new LookHandlerLambda50();

    private LookHandlerLambda50() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() throws Exception {
        Log.info("LookHandler", "[clearAll] ended.");
    }
}
