/*
 * Stateless reactive Function that maps a Map.Entry to its value, for example to turn a stream of
 * map entries into a stream of values.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda135 implements Function {

    /**
     * A single shared instance is enough because apply keeps no state between calls.
     */
    private static final SkuHandlerLambda135 INSTANCE = new SkuHandlerLambda135();

    private SkuHandlerLambda135() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
