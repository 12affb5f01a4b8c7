/*
 * Runnable that advances a shared progress counter by one and reports the new fraction of the
 * total to a progress callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda144 implements Runnable {

    private final ProgressCallback callback;
    private final AtomicInteger counter;
    private final int total;

    private SkuHandlerLambda144(final ProgressCallback callback,
            final AtomicInteger counter,
            final int total) {
        this.callback = callback;
        this.counter = counter;
        this.total = total;
    }

    public static Runnable create(ProgressCallback callback, AtomicInteger counter, int total) {
        return new SkuHandlerLambda144(callback, counter, total);
    }

    @Override
    public void run() {
        // The atomic increment gives each run its own count, even when runs happen on several
        // threads. The double cast keeps the fraction exact, so 1 of 8 reports 0.125, and a total
        // of 0 gives Infinity.
        callback.onProgress((double) counter.incrementAndGet() / total);
    }
}
