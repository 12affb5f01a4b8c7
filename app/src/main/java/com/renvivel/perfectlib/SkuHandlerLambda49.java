/*
 * Runnable that counts one finished step and reports how far along the job is, as steps done
 * divided by total.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda49 implements Runnable {
    private final ProgressCallback progressCallback;
    private final AtomicInteger counter;
    /**
     * The number of steps that makes up full progress.
     */
    private final int total;

    private SkuHandlerLambda49(ProgressCallback progressCallback, AtomicInteger atomicInteger, int total) {
        this.progressCallback = progressCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Runnable create(ProgressCallback progressCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda49(progressCallback, atomicInteger, total);
    }

    @Override
    public void run() {
        // The counter may be shared, so each run adds one atomically. Casting to double first
        // avoids integer division, which would report 0 until the end. With total 4, runs report
        // 0.25, 0.5, 0.75 and then 1.0, while a total of 0 gives Infinity.
        this.progressCallback.onProgress((double) this.counter.incrementAndGet() / this.total);
    }
}
