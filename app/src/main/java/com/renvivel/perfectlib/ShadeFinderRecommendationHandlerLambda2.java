/*
 * Action run when the sync succeeds: it posts a Lambda30 that reports progress 1.0 to the sync
 * callback on the main thread, then logs the success.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;
import com.renvivel.common.PfCommons;

final class ShadeFinderRecommendationHandlerLambda2 implements Action {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;

    private ShadeFinderRecommendationHandlerLambda2(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Action create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda2(syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        // The progress call is handed to PfCommons.runOnMainThread instead of being made here, so
        // the log below may be written before the callback sees 1.0.
        PfCommons.runOnMainThread(ShadeFinderRecommendationHandlerLambda30.create(this.syncServerCallback));
        Log.info("ShadeFinderRecommendationHandler", "[syncServerInternal] succeeded");
    }
}
