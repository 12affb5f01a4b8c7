/*
 * Adapts a sync callback into a reactive Action whose run reports success through onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda10 implements Action {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;

    private ShadeFinderRecommendationHandlerLambda10(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Action create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda10(syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Runs on whatever thread completes the reactive chain; unlike Lambda2 it does not hand
        // the call to the main thread.
        this.syncServerCallback.onSuccess();
    }
}
