/*
 * Wraps a sync callback and an error in a Runnable so that the callback's onFailure can run later,
 * on whichever thread executes it.
 */
package com.renvivel.perfectlib;

final class ShadeFinderRecommendationHandlerLambda1 implements Runnable {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;
    private final Throwable throwable;

    private ShadeFinderRecommendationHandlerLambda1(RecommendationHandler.SyncServerCallback syncServerCallback, Throwable throwable) {
        this.syncServerCallback = syncServerCallback;
        this.throwable = throwable;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback syncServerCallback, Throwable throwable) {
        return new ShadeFinderRecommendationHandlerLambda1(syncServerCallback, throwable);
    }

    @Override
    public void run() {
        // The stored throwable is handed over exactly as it was captured, with no wrapping.
        this.syncServerCallback.onFailure(this.throwable);
    }
}
