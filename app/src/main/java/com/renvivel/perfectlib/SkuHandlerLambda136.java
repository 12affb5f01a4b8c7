/*
 * Reactive Function that returns its input list unchanged, cast to List. The factory stores the
 * handler, two maps and a force flag in final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda136 implements Function {

    /**
     * The handler is captured by reference, so this function holds the handler for as long as the
     * function itself is held.
     */
    private final SkuHandler handler;

    private final Map skuRecords;
    private final Map palettes;
    private final boolean force;

    private SkuHandlerLambda136(final SkuHandler handler,
            final Map skuRecords,
            final Map palettes,
            final boolean force) {
        this.handler = handler;
        this.skuRecords = skuRecords;
        this.palettes = palettes;
        this.force = force;
    }

    public static Function create(SkuHandler handler, Map skuRecords, Map palettes, boolean force) {
        return new SkuHandlerLambda136(handler, skuRecords, palettes, force);
    }

    @Override
    public Object apply(Object list) throws Exception {
        // A non-List input throws ClassCastException. Null passes through, and the very same list
        // object is returned rather than a copy, so later changes to it are seen downstream.
        return (List) list;
    }
}
