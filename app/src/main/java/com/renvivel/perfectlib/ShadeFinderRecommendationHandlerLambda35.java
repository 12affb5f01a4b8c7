/*
 * Progress listener that rescales download progress into the first three quarters of the sync
 * callback's progress scale.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class ShadeFinderRecommendationHandlerLambda35 implements ProgressCallback {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;

    private ShadeFinderRecommendationHandlerLambda35(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static ProgressCallback create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda35(syncServerCallback);
    }

    @Override
    public void onProgress(double progress) {
        // Multiplies by 0.75, so a download at 0.5 reports 0.375 and a finished one reports 0.75,
        // where Lambda34's range begins.
        this.syncServerCallback.progress(progress * 0.75);
    }
}
