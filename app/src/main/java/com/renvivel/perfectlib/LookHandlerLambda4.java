/*
 * Callable that defers LookHandler.clearAllIfNeeded with a DownloadTaskCancelable captured at
 * creation. The check runs only when call is invoked, on whichever thread invokes it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class LookHandlerLambda4 implements Callable {
    private final DownloadTaskCancelable downloadTaskCancelable;

    private LookHandlerLambda4(DownloadTaskCancelable downloadTaskCancelable) {
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda4(downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // The result of clearAllIfNeeded is returned unchanged, and any exception it throws
        // propagates out of call.
        return LookHandler.clearAllIfNeeded(this.downloadTaskCancelable);
    }
}
