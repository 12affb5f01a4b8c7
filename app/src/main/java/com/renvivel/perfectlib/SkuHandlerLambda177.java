/*
 * Reports progress as a linear function of a shared counter. The counter is read when the runnable
 * runs, not when it is built.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda177 implements Runnable {
    private final ProgressCallback progressCallback;
    private final double firstValue;
    private final double secondValue;
    private final AtomicInteger counter;

    private SkuHandlerLambda177(ProgressCallback progressCallback, double firstValue, double secondValue, AtomicInteger counter) {
        this.progressCallback = progressCallback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.counter = counter;
    }

    public static Runnable create(ProgressCallback progressCallback, double firstValue, double secondValue, AtomicInteger counter) {
        return new SkuHandlerLambda177(progressCallback, firstValue, secondValue, counter);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Computes base plus step times count. For example, base 0.2, step 0.1 and counter 3
        // report 0.5. get() does not change the counter, so running twice with nothing else moving
        // it reports the same value.
        this.progressCallback.onProgress(this.firstValue + this.secondValue * this.counter.get());
    }
}
