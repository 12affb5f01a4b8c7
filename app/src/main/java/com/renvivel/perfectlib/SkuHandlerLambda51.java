/*
 * Function that returns its input typed as a concurrent hash map. It holds a set, a counter, a
 * map, a progress callback and a total, all passed to create.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda51 implements Function {
    private final Set set;
    private final AtomicInteger counter;
    private final Map map;
    private final ProgressCallback progressCallback;
    /**
     * The step count given at create, kept as it is.
     */
    private final int total;

    private SkuHandlerLambda51(Set set, AtomicInteger atomicInteger, Map map, ProgressCallback progressCallback, int total) {
        this.set = set;
        this.counter = atomicInteger;
        this.map = map;
        this.progressCallback = progressCallback;
        this.total = total;
    }

    public static Function create(Set set, AtomicInteger atomicInteger, Map map, ProgressCallback progressCallback, int total) {
        return new SkuHandlerLambda51(set, atomicInteger, map, progressCallback, total);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The argument must be an instance of the imported j$.util.concurrent.ConcurrentHashMap,
        // or the cast throws ClassCastException. A null passes through, and the same map instance
        // is returned without copying.
        return (ConcurrentHashMap) obj;
    }
}
