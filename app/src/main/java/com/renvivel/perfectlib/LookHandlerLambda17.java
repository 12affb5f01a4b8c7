/*
 * Stateless Function mapping a String to the result of LookHandler.queryMetadata, with one shared
 * instance reused by every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda17 implements Function {
    private static final LookHandlerLambda17 instance = new LookHandlerLambda17();

    private LookHandlerLambda17() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Items must be Strings, or the cast throws ClassCastException before the query runs.
        return LookHandler.queryMetadata((String) obj);
    }
}
