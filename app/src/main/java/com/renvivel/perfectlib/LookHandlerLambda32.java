/*
 * Function bound to a LookHandler and to a batch's shared maps, callback, counter and total, which
 * hands each MakeupItem to the handler's addDownloadedLook. Both maps and the counter are stored
 * by reference. Changes addDownloadedLook makes to them stay visible to other holders of the same
 * objects, such as LookHandlerLambda33, which later reports both maps through onComplete.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda32 implements Function {
    private final LookHandler handler;
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    private final AtomicInteger counter;
    private final int count;
    /**
     * Kept apart from map; both are passed separately to addDownloadedLook and later to
     * DownloadLooksCallback.onComplete.
     */
    private final Map otherMap;

    private LookHandlerLambda32(LookHandler lookHandler, Map map,
            LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int count,
            Map otherMap) {
        this.handler = lookHandler;
        this.map = map;
        this.callback = downloadLooksCallback;
        this.counter = atomicInteger;
        this.count = count;
        this.otherMap = otherMap;
    }

    public static Function create(LookHandler lookHandler, Map map,
            LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int count,
            Map otherMap) {
        return new LookHandlerLambda32(lookHandler, map, downloadLooksCallback, atomicInteger, count, otherMap);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The captured fields are passed in constructor order, and the applied item comes last.
        return this.handler.addDownloadedLook(this.map, this.callback, this.counter, this.count, this.otherMap, (MakeupItem) obj);
    }
}
