/*
 * Advances a shared atomic counter by one each time it runs and reports the new count divided by a
 * fixed total to a progress callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda152 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger;
    private final int count;

    private SkuHandlerLambda152(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        this.progressCallback = progressCallback;
        this.atomicInteger = atomicInteger;
        this.count = count;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        return new SkuHandlerLambda152(progressCallback, atomicInteger, count);
    }

    @Override
    public void run() {
        // With count 3 the first three runs report about 0.333, 0.667 and 1.0; further runs would
        // go past 1.0 since nothing caps the value.
        this.progressCallback.onProgress((double) this.atomicInteger.incrementAndGet() / this.count);
    }
}
