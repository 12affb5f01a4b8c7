/*
 * Function that handles one MakeupItem by calling the captured handler's downloadLook with the
 * shared cancelable, map, callback, counter and total count. One instance is applied to each item
 * of a batch. All items therefore see the same map and counter, and anything downloadLook records
 * in them is visible across items.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda29 implements Function {
    private final LookHandler handler;
    private final DownloadTaskCancelable cancelable;
    /**
     * The same map object is used for every item; it is not copied per call.
     */
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    private final AtomicInteger counter;
    /**
     * Total item count, fixed at creation; paired with counter it gives progress as done out of
     * count, as reported in LookHandlerLambda35.
     */
    private final int count;

    private LookHandlerLambda29(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable, Map map,
            LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int count) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
        this.map = map;
        this.callback = downloadLooksCallback;
        this.counter = atomicInteger;
        this.count = count;
    }

    public static Function create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable,
            Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger,
            int count) {
        return new LookHandlerLambda29(lookHandler, downloadTaskCancelable, map, downloadLooksCallback,
                atomicInteger, count);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The item comes last, and counter and count follow map and callback, so the order differs
        // from the constructor.
        return this.handler.downloadLook(this.cancelable, this.map, this.callback, this.counter, this.count, (MakeupItem) obj);
    }
}
