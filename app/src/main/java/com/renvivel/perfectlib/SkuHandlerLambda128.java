/*
 * Reactive Function that returns its input unchanged, cast to List. The private constructor means
 * instances come only from the static factory, which stores the four given references in final
 * fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.List;
import java.util.Map;

final class SkuHandlerLambda128 implements Function {

    private final Collection ids;
    private final Map skuRecords;
    private final ConcurrentHashMap cache;
    private final Map palettes;

    private SkuHandlerLambda128(final Collection ids,
            final Map skuRecords,
            final ConcurrentHashMap cache,
            final Map palettes) {
        this.ids = ids;
        this.skuRecords = skuRecords;
        this.cache = cache;
        this.palettes = palettes;
    }

    public static Function create(Collection ids, Map skuRecords, ConcurrentHashMap cache, Map palettes) {
        return new SkuHandlerLambda128(ids, skuRecords, cache, palettes);
    }

    @Override
    public Object apply(Object list) throws Exception {
        // The cast checks only the runtime type. A non-List input throws ClassCastException, and
        // null is returned as null because casting null succeeds.
        return (List) list;
    }
}
