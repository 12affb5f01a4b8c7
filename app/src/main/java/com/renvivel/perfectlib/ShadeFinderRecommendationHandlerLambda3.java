/*
 * Error consumer for the server sync that forwards each Throwable, together with the sync callback
 * captured at creation, to ShadeFinderRecommendationHandler.onSyncFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ShadeFinderRecommendationHandlerLambda3 implements Consumer {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;

    private ShadeFinderRecommendationHandlerLambda3(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Consumer create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda3(syncServerCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Reporting to the callback is left to onSyncFailed; this consumer only casts and
        // forwards.
        ShadeFinderRecommendationHandler.onSyncFailed(this.syncServerCallback, (Throwable) obj);
    }
}
