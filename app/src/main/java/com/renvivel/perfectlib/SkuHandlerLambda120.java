/*
 * Runnable that passes a callback, a shared AtomicInteger and a fixed total to
 * SkuHandler.reportSkuSetProgress on each run.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda120 implements Runnable {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Only the reference is stored, so the value seen is whatever the counter holds at the moment
     * run() executes.
     */
    private final AtomicInteger counter;
    private final int total;

    private SkuHandlerLambda120(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Runnable create(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda120(downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public void run() {
        // Each call passes the same three objects; for total 4 and a counter now at 2, the call
        // receives 4 and a counter reading 2.
        SkuHandler.reportSkuSetProgress(this.callback, this.counter, this.total);
    }
}
