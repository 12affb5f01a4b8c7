/*
 * Delays syncConditionalInfo into a Callable, so the sync runs only when call is invoked, and it
 * uses the callback captured at creation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ShadeFinderRecommendationHandlerLambda9 implements Callable {
    private final RecommendationHandler.SyncServerCallback callback;

    private ShadeFinderRecommendationHandlerLambda9(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Callable lambdaFactory$(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda9(syncServerCallback);
    }

    @Override
    public Object call() throws Exception {
        // Any exception thrown by syncConditionalInfo passes straight out of call.
        return ShadeFinderRecommendationHandler.syncConditionalInfo(this.callback);
    }
}
