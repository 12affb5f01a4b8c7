/*
 * Shared stateless Function that passes each incoming List straight to
 * LookHandler.queryLookMetadata. LookHandlerLambda13 does the same query, but captures its list up
 * front instead.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class LookHandlerLambda14 implements Function {
    private static final LookHandlerLambda14 instance = new LookHandlerLambda14();

    private LookHandlerLambda14() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return LookHandler.queryLookMetadata((List) obj);
    }
}
