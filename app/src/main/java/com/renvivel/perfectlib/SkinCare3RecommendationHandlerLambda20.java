/*
 * Wraps a product fetch as a Callable: call first checks the captured cancel handle, then passes
 * the captured list to SkinCare3RecommendationHandler.fetchProducts and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda20
implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final List list;

    private SkinCare3RecommendationHandlerLambda20(DownloadTaskCancelable downloadTaskCancelable, List list) {
        this.cancelable = downloadTaskCancelable;
        this.list = list;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable, List list) {
        return new SkinCare3RecommendationHandlerLambda20(downloadTaskCancelable, list);
    }

    @Override
    public Object call() throws Exception {
        // If throwIfCanceled throws, fetchProducts is never reached and the exception leaves call.
        this.cancelable.throwIfCanceled();
        return SkinCare3RecommendationHandler.fetchProducts(this.list);
    }
}
