/*
 * Runnable that reports the fixed progress value 0.2 to the captured sync callback.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda68 implements Runnable {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda68(RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda68(callback);
    }

    @Override
    public void run() {
        // The same value is reported on every run, whatever the actual state.
        this.callback.progress(0.2);
    }
}
