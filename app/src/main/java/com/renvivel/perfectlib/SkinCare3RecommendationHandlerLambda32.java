/*
 * Starts the server sync as a Callable: call hands the captured cancel handle and sync callback to
 * SkinCare3RecommendationHandler.runSyncServer and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda32
implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda32(DownloadTaskCancelable downloadTaskCancelable, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.cancelable = downloadTaskCancelable;
        this.callback = syncServerCallback;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda32(downloadTaskCancelable, syncServerCallback);
    }

    @Override
    public Object call() throws Exception {
        // Unlike the product-fetch Callable, this one does not check the cancel handle before
        // delegating.
        return SkinCare3RecommendationHandler.runSyncServer(this.cancelable, this.callback);
    }
}
