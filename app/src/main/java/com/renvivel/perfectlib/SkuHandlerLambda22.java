/*
 * Deferred supplier that returns a captured map when invoked, so a stream can start from that map
 * at subscription time.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda22 implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final List list;
    private final Map map;
    private final AtomicInteger counter;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda22(DownloadTaskCancelable cancelable, List list, Map map, AtomicInteger counter, ProgressCallback progressCallback) {
        this.cancelable = cancelable;
        this.list = list;
        this.map = map;
        this.counter = counter;
        this.progressCallback = progressCallback;
    }

    /**
     * Arguments are stored by reference and nothing is copied, so the caller keeps ownership of
     * the list, map and counter it passes in.
     */
    public static Callable create(DownloadTaskCancelable cancelable, List list, Map map, AtomicInteger counter, ProgressCallback progressCallback) {
        return new SkuHandlerLambda22(cancelable, list, map, counter, progressCallback);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // Returns the same map instance on each call, so every subscriber shares the same entries,
        // including any added after creation.
        return this.map;
    }
}
