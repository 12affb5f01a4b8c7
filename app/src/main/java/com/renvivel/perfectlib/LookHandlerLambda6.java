/*
 * Callable that fetches the server look list on the captured LookHandler, unless the captured
 * DownloadTaskCancelable reports cancellation first, and returns fetchServerLookList's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class LookHandlerLambda6 implements Callable {
    private final LookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private LookHandlerLambda6(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Callable create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda6(lookHandler, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // Runs before the fetch, so if throwIfCanceled throws, call ends there and no server
        // request is made.
        this.cancelable.throwIfCanceled();
        return this.handler.fetchServerLookList();
    }
}
