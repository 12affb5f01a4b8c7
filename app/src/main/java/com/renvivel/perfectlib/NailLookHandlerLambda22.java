/*
 * Supplies one shared, stateless RxJava Action that logs an info line under the LookHandler tag
 * saying clearAll ended, and create returns that same instance on every call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class NailLookHandlerLambda22 implements Action {
    private static final NailLookHandlerLambda22 instance = new NailLookHandlerLambda22();

    private NailLookHandlerLambda22() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        Log.info("LookHandler", "[clearAll] ended.");
    }
}
