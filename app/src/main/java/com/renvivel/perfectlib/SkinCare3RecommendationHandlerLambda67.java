/*
 * Runnable that reports the fixed progress value 0.1 to the captured sync callback.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda67 implements Runnable {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda67(RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda67(callback);
    }

    @Override
    public void run() {
        // The same value is reported on every run, whatever the actual state.
        this.callback.progress(0.1);
    }
}
