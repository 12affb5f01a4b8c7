/*
 * Reports progress once per run as the shared counter's incremented value over a fixed count.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda154 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger;
    private final int count;

    private SkuHandlerLambda154(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        this.progressCallback = progressCallback;
        this.atomicInteger = atomicInteger;
        this.count = count;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        return new SkuHandlerLambda154(progressCallback, atomicInteger, count);
    }

    @Override
    public void run() {
        // The double cast keeps the result fractional, so count 5 gives 0.2 after the first run; a
        // zero count would send Infinity.
        this.progressCallback.onProgress((double) this.atomicInteger.incrementAndGet() / this.count);
    }
}
