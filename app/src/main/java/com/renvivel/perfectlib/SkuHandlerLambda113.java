/*
 * Predicate that decides, for each String key, whether to go ahead by delegating to
 * SkuHandler.needsSkuSetDownload together with two maps, a callback and a progress counter
 * captured at creation. Every test call gets the same captured objects, so state changed through
 * them is seen by later calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda113 implements Predicate {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Held by reference, so increments made on this same AtomicInteger by other holders are
     * visible on every test call.
     */
    private final AtomicInteger counter;
    /**
     * Copied as a plain int at creation; it does not change even if the counter moves.
     */
    private final int total;
    private final ConcurrentHashMap concurrentMap;
    private final Map map;

    private SkuHandlerLambda113(ConcurrentHashMap concurrentHashMap, Map map, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.concurrentMap = concurrentHashMap;
        this.map = map;
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Predicate create(ConcurrentHashMap concurrentHashMap, Map map, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda113(concurrentHashMap, map, downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The element must be a String, or the cast throws before delegation.
        return SkuHandler.needsSkuSetDownload(this.concurrentMap, this.map, this.callback, this.counter, this.total, (String) obj);
    }
}
