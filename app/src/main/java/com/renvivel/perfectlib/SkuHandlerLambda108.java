/*
 * Stateless Function that ignores its input and always returns an already-completed Completable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class SkuHandlerLambda108 implements Function {
    private static final SkuHandlerLambda108 instance = new SkuHandlerLambda108();

    private SkuHandlerLambda108() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Whatever value arrives, null included, is discarded, so every input maps to the same
        // immediate completion.
        return Completable.complete();
    }
}
