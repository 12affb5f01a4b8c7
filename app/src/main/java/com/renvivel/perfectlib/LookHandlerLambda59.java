/*
 * Callable that defers one look download: call passes the captured values, in order, to
 * startLookDownload on the captured LookHandler and returns its result. The map, callback and
 * AtomicInteger are stored as references, so any instances created with the same ones observe each
 * other's changes, while makeupItem, guid and cancelable belong to this download alone.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda59 implements Callable {
    private final LookHandler handler;
    private final MakeupItem makeupItem;
    private final DownloadTaskCancelable cancelable;
    private final String guid;
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    /**
     * AtomicInteger lets several downloads on different threads update one count without extra
     * locking.
     */
    private final AtomicInteger counter;
    /**
     * Plain int copied at creation; later changes by the creator do not affect it.
     */
    private final int total;

    private LookHandlerLambda59(LookHandler lookHandler, MakeupItem makeupItem, DownloadTaskCancelable downloadTaskCancelable, String str, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        this.handler = lookHandler;
        this.makeupItem = makeupItem;
        this.cancelable = downloadTaskCancelable;
        this.guid = str;
        this.map = map;
        this.callback = downloadLooksCallback;
        this.counter = atomicInteger;
        this.total = i;
    }

    public static Callable create(LookHandler lookHandler, MakeupItem makeupItem, DownloadTaskCancelable downloadTaskCancelable, String str, Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, AtomicInteger atomicInteger, int i) {
        return new LookHandlerLambda59(lookHandler, makeupItem, downloadTaskCancelable, str, map, downloadLooksCallback, atomicInteger, i);
    }

    /**
     * Constructing this object starts nothing; the download begins only when call is invoked.
     */
    @Override
    public Object call() throws Exception {
        return this.handler.startLookDownload(this.makeupItem, this.cancelable, this.guid, this.map, this.callback, this.counter, this.total);
    }
}
