/*
 * A Callable bound to a DownloadTaskCancelable. Each call passes that cancelable to
 * NailLookHandler.clearIfNeeded and returns its result, so no work happens until call runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class NailLookHandlerLambda4 implements Callable {
    private final DownloadTaskCancelable cancelable;

    private NailLookHandlerLambda4(DownloadTaskCancelable downloadTaskCancelable) {
        this.cancelable = downloadTaskCancelable;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable) {
        return new NailLookHandlerLambda4(downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        return NailLookHandler.clearIfNeeded(this.cancelable);
    }
}
