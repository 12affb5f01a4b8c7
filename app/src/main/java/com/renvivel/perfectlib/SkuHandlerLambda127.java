/*
 * Predicate that passes a String key only when it is absent from all three captured containers: a
 * concurrent map, a map and a collection.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Map;

final class SkuHandlerLambda127 implements Predicate {
    private final Collection collection;
    private final ConcurrentHashMap concurrentMap;
    private final Map map;

    private SkuHandlerLambda127(ConcurrentHashMap concurrentHashMap, Map map, Collection collection) {
        this.concurrentMap = concurrentHashMap;
        this.map = map;
        this.collection = collection;
    }

    public static Predicate create(ConcurrentHashMap concurrentHashMap, Map map, Collection collection) {
        return new SkuHandlerLambda127(concurrentHashMap, map, collection);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The checks stop at the first container that has the key: a key found only in the
        // collection passes the two map checks, then fails the third, so the result is false.
        return !this.concurrentMap.containsKey((String) obj) && !this.map.containsKey((String) obj) && !this.collection.contains((String) obj);
    }
}
