/*
 * Callable that defers LookHandler.startDownloadLooks, with every argument captured at creation,
 * so the batch download starts only when call runs. The two maps, the counter and the cancelable
 * are held by reference. Passing the same objects to LookHandlerLambda29, LookHandlerLambda32 or
 * LookHandlerLambda35 therefore makes them state shared across one batch.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda28 implements Callable {
    private final LookHandler handler;
    private final LookHandler.DownloadLooksCallback callback;
    /**
     * Fixed when the Callable is created; it is not recomputed from the list when call runs.
     */
    private final int count;
    private final List list;
    private final Map map;
    /**
     * Only the reference is stored, so increments made elsewhere, for example by
     * LookHandlerLambda35, are visible to startDownloadLooks.
     */
    private final AtomicInteger counter;
    private final DownloadTaskCancelable cancelable;
    private final Map otherMap;

    private LookHandlerLambda28(LookHandler lookHandler, LookHandler.DownloadLooksCallback downloadLooksCallback,
            int count, List list, Map map, AtomicInteger atomicInteger,
            DownloadTaskCancelable downloadTaskCancelable, Map otherMap) {
        this.handler = lookHandler;
        this.callback = downloadLooksCallback;
        this.count = count;
        this.list = list;
        this.map = map;
        this.counter = atomicInteger;
        this.cancelable = downloadTaskCancelable;
        this.otherMap = otherMap;
    }

    public static Callable create(LookHandler lookHandler, LookHandler.DownloadLooksCallback downloadLooksCallback,
            int count, List list, Map map, AtomicInteger atomicInteger,
            DownloadTaskCancelable downloadTaskCancelable, Map otherMap) {
        return new LookHandlerLambda28(lookHandler, downloadLooksCallback, count, list, map, atomicInteger,
                downloadTaskCancelable, otherMap);
    }

    @Override
    public Object call() throws Exception {
        // The fields are passed in the same order as the constructor takes them, with the handler
        // as receiver.
        return this.handler.startDownloadLooks(this.callback, this.count, this.list, this.map, this.counter, this.cancelable, this.otherMap);
    }
}
