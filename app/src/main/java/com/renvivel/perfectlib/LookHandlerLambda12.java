/*
 * Stateless Function that maps a RequestTask.Response to whatever LookHandler.readLookResponse
 * returns. create always hands out one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda12 implements Function {
    private static final LookHandlerLambda12 instance = new LookHandlerLambda12();

    private LookHandlerLambda12() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a RequestTask.Response, or the cast throws ClassCastException.
        return LookHandler.readLookResponse((RequestTask.Response) obj);
    }
}
