/*
 * Runnable that calls SkuHandler.reportSkuSetProgress with a callback, a counter and a total
 * captured at creation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda119 implements Runnable {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * The counter is read when run() executes, not at creation: with total 5, a run after the
     * counter reaches 3 passes an object whose value is 3.
     */
    private final AtomicInteger counter;
    /**
     * A plain copy, fixed at creation, so it stays 5 in that example however often run() is
     * called.
     */
    private final int total;

    private SkuHandlerLambda119(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Runnable create(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda119(downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public void run() {
        SkuHandler.reportSkuSetProgress(this.callback, this.counter, this.total);
    }
}
