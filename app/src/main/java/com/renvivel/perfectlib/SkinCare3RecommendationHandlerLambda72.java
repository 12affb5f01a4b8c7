/*
 * Runnable that reports a fixed progress value to the captured sync callback.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda72 implements Runnable {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda72(RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda72(callback);
    }

    @Override
    public void run() {
        // This value equals 0.6 up to double rounding.
        this.callback.progress(0.6000000000000001);
    }
}
