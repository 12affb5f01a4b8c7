/*
 * Turns each emission into a progress tick. It ignores the item itself and posts a Lambda66
 * runnable to the main thread, which increments the shared counter and reports progress to the
 * callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import com.renvivel.common.PfCommons;

final class SkinCare3RecommendationHandlerLambda65 implements Consumer {
    private final AtomicInteger counter;
    private final int total;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda65(AtomicInteger counter, int total, RecommendationHandler.SyncServerCallback callback) {
        this.counter = counter;
        this.total = total;
        this.callback = callback;
    }

    public static Consumer create(AtomicInteger counter, int total, RecommendationHandler.SyncServerCallback callback) {
        return new SkinCare3RecommendationHandlerLambda65(counter, total, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The counter is incremented inside the posted runnable rather than here, so the increment
        // and the callback call both happen on the main thread.
        PfCommons.runOnMainThread(SkinCare3RecommendationHandlerLambda66.create(this.counter, this.total, this.callback));
    }
}
