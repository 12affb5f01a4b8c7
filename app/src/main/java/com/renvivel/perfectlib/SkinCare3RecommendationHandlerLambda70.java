/*
 * Runnable that reports a fixed progress value to the captured sync callback.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda70 implements Runnable {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda70(RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda70(callback);
    }

    @Override
    public void run() {
        // This value equals 0.3 up to double rounding.
        this.callback.progress(0.30000000000000004);
    }
}
