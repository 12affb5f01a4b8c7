/*
 * Error-mapping Function for a failed metadata request: apply forwards the captured list, map,
 * callback, counter and total plus the received Throwable to LookHandler.onMetadataFailed and
 * returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda64 implements Function {
    /**
     * Holds the list given at creation, not a copy, so changes made to it elsewhere are visible
     * when apply runs.
     */
    private final List list;
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    private final AtomicInteger counter;
    private final int total;

    private LookHandlerLambda64(List list, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        this.list = list;
        this.map = map;
        this.callback = downloadLooksCallback;
        this.counter = atomicInteger;
        this.total = i;
    }

    public static Function create(List list, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        return new LookHandlerLambda64(list, map, downloadLooksCallback, atomicInteger, i);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return LookHandler.onMetadataFailed(this.list, this.map, this.callback, this.counter, this.total, (Throwable) obj);
    }
}
