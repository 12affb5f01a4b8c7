/*
 * Runnable that reports one more finished step to a progress callback. It works out the fraction
 * done from a shared counter and a fixed total.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda139 implements Runnable {

    private final ProgressCallback callback;
    private final AtomicInteger counter;
    private final int total;

    private SkuHandlerLambda139(final ProgressCallback callback,
            final AtomicInteger counter,
            final int total) {
        this.callback = callback;
        this.counter = counter;
        this.total = total;
    }

    public static Runnable create(ProgressCallback callback, AtomicInteger counter, int total) {
        return new SkuHandlerLambda139(callback, counter, total);
    }

    @Override
    public void run() {
        // incrementAndGet lets each run claim a distinct count, even across threads. The double
        // cast avoids integer division, so 3 of 4 gives 0.75 rather than 0, and a total of 0
        // yields Infinity.
        callback.onProgress((double) counter.incrementAndGet() / total);
    }
}
