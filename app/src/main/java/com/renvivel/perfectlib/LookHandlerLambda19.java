/*
 * Stateless Function that unwraps an Optional by calling get and returns the contained value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda19 implements Function {
    private static final LookHandlerLambda19 instance = new LookHandlerLambda19();

    private LookHandlerLambda19() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // get throws on an absent Optional, so absent values must be filtered out first, for
        // instance by the isPresent test in LookHandlerLambda18.
        return ((Optional) obj).get();
    }
}
