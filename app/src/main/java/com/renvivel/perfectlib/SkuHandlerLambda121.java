/*
 * Runnable that calls SkuHandler.reportSkuSetProgress with the callback, counter and total
 * captured when create was called.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda121 implements Runnable {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Held by reference, so updates made by other holders of the same AtomicInteger show up here.
     */
    private final AtomicInteger counter;
    private final int total;

    private SkuHandlerLambda121(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Runnable create(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda121(downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public void run() {
        // Running it twice in a row with no counter change in between passes identical values both
        // times.
        SkuHandler.reportSkuSetProgress(this.callback, this.counter, this.total);
    }
}
