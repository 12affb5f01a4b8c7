/*
 * Main-thread runnable that advances a shared counter by one and reports progress to the callback,
 * scaled from the counter's fraction of total.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

final class SkinCare3RecommendationHandlerLambda66 implements Runnable {
    private final AtomicInteger counter;
    private final int total;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda66(AtomicInteger counter, int total, RecommendationHandler.SyncServerCallback callback) {
        this.counter = counter;
        this.total = total;
        this.callback = callback;
    }

    public static Runnable create(AtomicInteger counter, int total, RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda66(counter, total, callback);
    }

    @Override
    public void run() {
        // With total 4, the first tick gives (1/4 + 1.0) * 0.2 + 0.4 = 0.65 and the fourth gives
        // (4/4 + 1.0) * 0.2 + 0.4 = 0.8. A total of 0 gives infinity, because this is double
        // division.
        this.callback.progress(((double) this.counter.incrementAndGet() / this.total + 1.0) * 0.2 + 0.4);
    }
}
