/*
 * Each run counts one finished unit on the shared AtomicInteger and forwards the resulting
 * fraction of count to the progress callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda157 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger;
    private final int count;

    private SkuHandlerLambda157(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        this.progressCallback = progressCallback;
        this.atomicInteger = atomicInteger;
        this.count = count;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        return new SkuHandlerLambda157(progressCallback, atomicInteger, count);
    }

    @Override
    public void run() {
        // Counter and count are captured at creation, so every Runnable built from the same
        // counter adds to one running total: two of 8 done reports 0.25.
        this.progressCallback.onProgress((double) this.atomicInteger.incrementAndGet() / this.count);
    }
}
