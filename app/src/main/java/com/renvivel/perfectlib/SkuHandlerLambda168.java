/*
 * Advances a completed-item counter each time a value arrives and reports value scaled by
 * completed over total to the progress callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver.DownloadRequest;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda168 implements Consumer {
    private final DownloadRequest downloadRequest;
    private final AtomicInteger atomicInteger;
    private final AtomicInteger atomicInteger2;
    private final double value;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda168(DownloadRequest downloadRequest, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        this.downloadRequest = downloadRequest;
        this.atomicInteger = atomicInteger;
        this.atomicInteger2 = atomicInteger2;
        this.value = value;
        this.progressCallback = progressCallback;
    }

    public static Consumer create(DownloadRequest downloadRequest, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        return new SkuHandlerLambda168(downloadRequest, atomicInteger, atomicInteger2, value, progressCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Left to right, value times the new count is a double, which is then divided by the
        // total: value 0.5, count rising to 3 and total 4 give 0.375. Math.max(1, ...) keeps the
        // divisor at least 1 while the total is still 0. The total is read fresh on every call, so
        // it may grow in the meantime.
        this.progressCallback.onProgress(this.value * this.atomicInteger.incrementAndGet() / Math.max(1, this.atomicInteger2.get()));
    }
}
