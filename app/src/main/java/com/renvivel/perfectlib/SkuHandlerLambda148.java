/*
 * Runnable that adds one to a shared progress counter and reports the new count as a fraction of
 * the fixed total.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda148 implements Runnable {

    private final ProgressCallback callback;
    private final AtomicInteger counter;
    private final int total;

    private SkuHandlerLambda148(final ProgressCallback callback,
            final AtomicInteger counter,
            final int total) {
        this.callback = callback;
        this.counter = counter;
        this.total = total;
    }

    public static Runnable create(ProgressCallback callback, AtomicInteger counter, int total) {
        return new SkuHandlerLambda148(callback, counter, total);
    }

    @Override
    public void run() {
        // Dividing as double rather than int keeps partial progress. For example, 2 of 3 reports
        // about 0.667 instead of 0. The atomic increment keeps counts distinct when runs race on
        // several threads.
        callback.onProgress((double) counter.incrementAndGet() / total);
    }
}
