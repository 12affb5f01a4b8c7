/*
 * Turns any input into an empty list, so a stream step using it replaces whatever arrives with no
 * results.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.Collections;

/**
 * Error-mapping function that passes a Throwable and two captured maps on to
 * SkuHandler.access$55200.
 */
final class SkuHandlerLambda54 implements Function {

    private final Map first;
    private final Map second;

    private SkuHandlerLambda54(Map first, Map second) {

        this.first = first;
        this.second = second;
    }

    public static Function create(Map first, Map second) {

        return new SkuHandlerLambda54(first, second);
    }

    @Override
    public Object apply(Object input) throws Exception {

        // The returned list is immutable; adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }
}
