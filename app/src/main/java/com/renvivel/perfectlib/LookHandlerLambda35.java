/*
 * Runnable that reports batch progress by incrementing the shared counter and passing the new
 * value, with the fixed total, to DownloadLooksCallback.progress.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

final class LookHandlerLambda35 implements Runnable {
    private final AtomicInteger counter;
    private final LookHandler.DownloadLooksCallback callback;
    private final int count;

    private LookHandlerLambda35(AtomicInteger atomicInteger, LookHandler.DownloadLooksCallback downloadLooksCallback,
            int count) {
        this.counter = atomicInteger;
        this.callback = downloadLooksCallback;
        this.count = count;
    }

    public static Runnable create(AtomicInteger atomicInteger,
            LookHandler.DownloadLooksCallback downloadLooksCallback, int count) {
        return new LookHandlerLambda35(atomicInteger, downloadLooksCallback, count);
    }

    @Override
    public void run() {
        // incrementAndGet is atomic and returns the updated value, so runs on different threads
        // each report a distinct step. For example, with count 5 and the counter at 2, this calls
        // progress(3, 5).
        this.callback.progress(this.counter.incrementAndGet(), this.count);
    }
}
