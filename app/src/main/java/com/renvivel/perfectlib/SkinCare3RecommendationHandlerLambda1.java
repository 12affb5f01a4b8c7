/*
 * Packages a sync callback and a failure so the failure can be reported later as a Runnable:
 * create captures both values, and run passes the stored throwable to the callback's onFailure.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda1
implements Runnable {
    private final RecommendationHandler.SyncServerCallback callback;
    private final Throwable throwable;

    private SkinCare3RecommendationHandlerLambda1(RecommendationHandler.SyncServerCallback syncServerCallback, Throwable throwable) {
        this.callback = syncServerCallback;
        this.throwable = throwable;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback syncServerCallback, Throwable throwable) {
        return new SkinCare3RecommendationHandlerLambda1(syncServerCallback, throwable);
    }

    @Override
    public void run() {
        // Each run call reports the same throwable again, since nothing limits it to one call.
        this.callback.onFailure(this.throwable);
    }
}
