/*
 * Supplies a fixed DownloadRequest on demand, so the request can start a reactive chain lazily
 * while the task, counters, weight and callback travel with it.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver.DownloadRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda165 implements Callable {
    /**
     * Set once at creation and never replaced, so each call hands out the same request object.
     */
    private final DownloadRequest downloadRequest;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final AtomicInteger atomicInteger;
    private final AtomicInteger atomicInteger2;
    private final double value;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda165(DownloadRequest downloadRequest, DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        this.downloadRequest = downloadRequest;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.atomicInteger = atomicInteger;
        this.atomicInteger2 = atomicInteger2;
        this.value = value;
        this.progressCallback = progressCallback;
    }

    public static Callable create(DownloadRequest downloadRequest, DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        return new SkuHandlerLambda165(downloadRequest, downloadTaskCancelable, atomicInteger, atomicInteger2, value, progressCallback);
    }

    @Override
    public Object call() throws Exception {
        // Returns the captured reference rather than a copy, so changes made to the request
        // elsewhere are visible to every consumer. A null request is returned as null.
        return this.downloadRequest;
    }
}
