/*
 * Reactive Function that looks up a string ID in the captured concurrent cache and returns the
 * value stored under it. The two further maps are held in final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

final class SkuHandlerLambda132 implements Function {

    /**
     * This concurrent map is shared by reference with the creator, so apply sees whatever entries
     * the creator has put in up to the moment of the lookup.
     */
    private final ConcurrentHashMap cache;
    private final Map skuRecords;
    private final Map palettes;

    private SkuHandlerLambda132(final ConcurrentHashMap cache,
            final Map skuRecords,
            final Map palettes) {
        this.cache = cache;
        this.skuRecords = skuRecords;
        this.palettes = palettes;
    }

    public static Function create(ConcurrentHashMap cache, Map skuRecords, Map palettes) {
        return new SkuHandlerLambda132(cache, skuRecords, palettes);
    }

    @Override
    public Object apply(Object itemId) throws Exception {
        // get returns null when the key is absent and throws NullPointerException for a null key.
        // A non-String argument fails the cast before the lookup runs.
        return cache.get((String) itemId);
    }
}
