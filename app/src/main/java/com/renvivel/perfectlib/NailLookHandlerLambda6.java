/*
 * A Callable that pairs a NailLookHandler with a DownloadTaskCancelable and, when called, fetches
 * the look list through the handler, but only after checking the task for cancellation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class NailLookHandlerLambda6 implements Callable {
    private final NailLookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private NailLookHandlerLambda6(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = nailLookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Callable create(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailLookHandlerLambda6(nailLookHandler, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // This check comes first so that a task canceled before call runs throws here and never
        // starts the fetch. A cancel made after this line is not seen by it.
        this.cancelable.throwIfCanceled();
        return this.handler.fetchLookList();
    }
}
