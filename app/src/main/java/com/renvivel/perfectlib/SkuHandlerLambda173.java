/*
 * Reports progress from the current values of two shared counters without changing them, scaled by
 * a fixed weight.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda173 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger;
    private final AtomicInteger atomicInteger2;
    private final double value;

    private SkuHandlerLambda173(ProgressCallback progressCallback, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value) {
        this.progressCallback = progressCallback;
        this.atomicInteger = atomicInteger;
        this.atomicInteger2 = atomicInteger2;
        this.value = value;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value) {
        return new SkuHandlerLambda173(progressCallback, atomicInteger, atomicInteger2, value);
    }

    @Override
    public void run() {
        // get is used instead of incrementAndGet, so repeated runs repeat the same value: weight
        // 0.8 with 2 of 5 done reports 0.32. A total of 0 or less is treated as 1.
        this.progressCallback.onProgress(this.value * this.atomicInteger.get() / Math.max(1, this.atomicInteger2.get()));
    }
}
