/*
 * Error-mapping Function for one look's failed download: apply casts the received object to
 * Throwable and passes it, with the captured guid, map, callback, counter and total, to
 * LookHandler.onLookDownloadFailed, returning that result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda62 implements Function {
    private final String guid;
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    /**
     * Stored as a reference, so whatever onLookDownloadFailed does to this counter is seen by
     * every holder of the same instance.
     */
    private final AtomicInteger counter;
    private final int total;

    private LookHandlerLambda62(String str, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        this.guid = str;
        this.map = map;
        this.callback = downloadLooksCallback;
        this.counter = atomicInteger;
        this.total = i;
    }

    public static Function create(String str, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        return new LookHandlerLambda62(str, map, downloadLooksCallback, atomicInteger, i);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return LookHandler.onLookDownloadFailed(this.guid, this.map, this.callback, this.counter, this.total, (Throwable) obj);
    }
}
