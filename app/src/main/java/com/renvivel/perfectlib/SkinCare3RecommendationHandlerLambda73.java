/*
 * RxJava Function that takes the list emitted upstream and calls
 * SkinCare3RecommendationHandler.downloadProducts with it. It also passes a cancel handle, the
 * sync callback, a refresh flag and an AtomicReference, all captured at creation, and returns that
 * method's result to the stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class SkinCare3RecommendationHandlerLambda73 implements Function {
    private final DownloadTaskCancelable cancelable;
    private final RecommendationHandler.SyncServerCallback callback;
    private final boolean refresh;
    /**
     * Shared with the creator by reference, so any value set into it during the call can be read
     * back afterwards.
     */
    private final AtomicReference result;

    private SkinCare3RecommendationHandlerLambda73(DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback callback, boolean refresh, AtomicReference result) {
        this.cancelable = cancelable;
        this.callback = callback;
        this.refresh = refresh;
        this.result = result;
    }

    public static Function create(DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback callback, boolean refresh, AtomicReference result) {
        return new SkinCare3RecommendationHandlerLambda73(cancelable, callback, refresh, result);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The emission is cast to List without checking its element types.
        return SkinCare3RecommendationHandler.downloadProducts(this.cancelable, this.callback, (List) obj, this.refresh, this.result);
    }
}
