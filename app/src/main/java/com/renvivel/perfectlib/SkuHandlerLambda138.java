/*
 * Stateless Guava-style Function that maps a Map.Entry to its value. The one shared instance comes
 * from getInstance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.Map;

final class SkuHandlerLambda138 implements Function {

    private static final SkuHandlerLambda138 INSTANCE = new SkuHandlerLambda138();

    private SkuHandlerLambda138() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        // A null value stored in the entry is returned as null, and a non-Entry argument throws
        // ClassCastException.
        return ((Map.Entry) entry).getValue();
    }
}
