/*
 * Runnable that reports progress 1.0, the top of the sync progress scale, to the captured sync
 * callback; Lambda2 posts it to the main thread once the sync succeeds.
 */
package com.renvivel.perfectlib;

final class ShadeFinderRecommendationHandlerLambda30 implements Runnable {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;

    private ShadeFinderRecommendationHandlerLambda30(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new ShadeFinderRecommendationHandlerLambda30(syncServerCallback);
    }

    @Override
    public void run() {
        this.syncServerCallback.progress(1.0);
    }
}
