/*
 * One shared Action that logs "completed" at info level under the tag "SkuHandler" when run.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda48 implements Action {
    private static final SkuHandlerLambda48 INSTANCE = new SkuHandlerLambda48();

    private SkuHandlerLambda48() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() throws Exception {
        Log.info("SkuHandler", "completed");
    }
}
