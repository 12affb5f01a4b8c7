/*
 * Stateless Action that logs an informational message under the SkuHandler tag when the clear-all
 * sequence finishes.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda106 implements Action {
    /**
     * One shared instance is reused because run() depends on nothing but the fixed log text.
     */
    private static final SkuHandlerLambda106 instance = new SkuHandlerLambda106();

    private SkuHandlerLambda106() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        Log.info("SkuHandler", "[clearAll] ended.");
    }
}
