/*
 * Predicate that accepts only keys that are not present in a captured ConcurrentHashMap.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import j$.util.concurrent.ConcurrentHashMap;

final class ApplyEffectUtilityLambda45 implements Predicate {
    private final ConcurrentHashMap map;

    private ApplyEffectUtilityLambda45(ConcurrentHashMap concurrentHashMap) {
        this.map = concurrentHashMap;
    }

    public static Predicate lambdaFactory$(ConcurrentHashMap concurrentHashMap) {
        return new ApplyEffectUtilityLambda45(concurrentHashMap);
    }

    @Override
    public boolean apply(Object key) {
        // The map is read at every test and is not snapshotted. Once key k is put into it,
        // apply(k) changes from true to false.
        return !this.map.containsKey(key);
    }
}
