/*
 * Reports one more completed step out of count through the progress callback on each run, using a
 * counter that may be shared across threads.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda159 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger;
    private final int count;

    private SkuHandlerLambda159(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        this.progressCallback = progressCallback;
        this.atomicInteger = atomicInteger;
        this.count = count;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, int count) {
        return new SkuHandlerLambda159(progressCallback, atomicInteger, count);
    }

    @Override
    public void run() {
        // incrementAndGet is atomic, so concurrent runs never report the same step; with count 2
        // the two runs send 0.5 and then 1.0.
        this.progressCallback.onProgress((double) this.atomicInteger.incrementAndGet() / this.count);
    }
}
