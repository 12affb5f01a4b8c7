/*
 * Callable that defers a single download: call hands the captured MakeupItem,
 * DownloadTaskCancelable and DownloadCallback to startDownload on the captured LookHandler and
 * returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;

import java.util.concurrent.Callable;

final class LookHandlerLambda66 implements Callable {
    private final LookHandler handler;
    private final MakeupItem makeupItem;
    private final DownloadTaskCancelable cancelable;
    private final LookHandler.DownloadCallback callback;

    /**
     * All four arguments are stored as given and none is checked for null here, so a null value
     * reaches startDownload only when call runs.
     */
    private LookHandlerLambda66(LookHandler lookHandler, MakeupItem makeupItem, DownloadTaskCancelable downloadTaskCancelable, LookHandler.DownloadCallback downloadCallback) {
        this.handler = lookHandler;
        this.makeupItem = makeupItem;
        this.cancelable = downloadTaskCancelable;
        this.callback = downloadCallback;
    }

    public static Callable create(LookHandler lookHandler, MakeupItem makeupItem, DownloadTaskCancelable downloadTaskCancelable, LookHandler.DownloadCallback downloadCallback) {
        return new LookHandlerLambda66(lookHandler, makeupItem, downloadTaskCancelable, downloadCallback);
    }

    /**
     * Nothing starts at construction; the download begins only when an executor or caller invokes
     * call.
     */
    @Override
    public Object call() throws Exception {
        return this.handler.startDownload(this.makeupItem, this.cancelable, this.callback);
    }
}
