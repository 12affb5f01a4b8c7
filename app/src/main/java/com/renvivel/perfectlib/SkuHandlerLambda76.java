/*
 * Shared Function that unwraps an Optional with get. Guava's Optional.get throws
 * IllegalStateException when the value is absent, so absent values must be filtered out first, for
 * example with an isPresent test.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda76 implements Function {

    private static final SkuHandlerLambda76 INSTANCE = new SkuHandlerLambda76();

    private SkuHandlerLambda76() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {

        return ((Optional) input).get();
    }
}
