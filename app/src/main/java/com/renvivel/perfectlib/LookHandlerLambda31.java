/*
 * Stateless Function that returns the value held by an Optional, behaving like
 * LookHandlerLambda19.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda31 implements Function {
    private static final LookHandlerLambda31 instance = new LookHandlerLambda31();

    private LookHandlerLambda31() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // get throws on an absent Optional, so only values that passed an isPresent test should
        // reach this.
        return ((Optional) obj).get();
    }
}
