/*
 * Delays a server sync into a Callable. When called, it takes the cancelable download task from
 * the pair's first slot and wraps the same pair in a closure that republishes progress. It then
 * returns whatever syncServerInternal yields.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import java.util.concurrent.Callable;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

final class ShadeFinderRecommendationHandlerLambda5 implements Callable {
    private final ShadeFinderRecommendationHandler handler;
    /**
     * First must be a DownloadTaskCancelable and second an EventPublisher; otherwise the casts
     * here or in the closure throw ClassCastException.
     */
    private final Pair pair;

    private ShadeFinderRecommendationHandlerLambda5(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler, Pair pair) {
        this.handler = shadeFinderRecommendationHandler;
        this.pair = pair;
    }

    public static Callable lambdaFactory$(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler, Pair pair) {
        return new ShadeFinderRecommendationHandlerLambda5(shadeFinderRecommendationHandler, pair);
    }

    @Override
    public Object call() throws Exception {
        return ShadeFinderRecommendationHandler.syncServerInternal((DownloadTaskCancelable) this.pair.first, new ShadeFinderRecommendationHandlerClosure(this.handler, this.pair));
    }
}
