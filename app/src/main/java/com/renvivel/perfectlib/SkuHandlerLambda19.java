/*
 * Stateless completion action that logs the end of a server sync.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda19 implements Action {
    private static final SkuHandlerLambda19 instance = new SkuHandlerLambda19();

    private SkuHandlerLambda19() {
    }

    public static Action create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Action
    public void run() throws Exception {
        // Uses the same "SkuHandler" tag as the other log lines, so this entry appears when
        // filtering by that tag.
        Log.info("SkuHandler", "[syncServer] end");
    }
}
