/*
 * Stateless collector that merges each incoming map into a concurrent hash map.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

final class SkuHandlerLambda23 implements BiConsumer {
    private static final SkuHandlerLambda23 instance = new SkuHandlerLambda23();

    private SkuHandlerLambda23() {
    }

    public static BiConsumer create() {
        return instance;
    }

    /**
     * putAll overwrites existing keys, so for a duplicate key the later map's value wins.
     * ConcurrentHashMap rejects null keys or values with a NullPointerException.
     */
    @Override // com.renvivel.thirdparty.io.reactivex.functions.BiConsumer
    public void accept(Object obj, Object obj2) throws Exception {
        ((ConcurrentHashMap) obj).putAll((Map) obj2);
    }
}
