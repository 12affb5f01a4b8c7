/*
 * Passes each emitted DownloadRequest through as is, so a reactive chain keeps the request type.
 * It holds the task, counters, weight and progress callback given at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver.DownloadRequest;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda163 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final AtomicInteger atomicInteger;
    private final AtomicInteger atomicInteger2;
    /**
     * Same argument shape as SkuHandlerLambda165 and SkuHandlerLambda168; in the latter, value
     * times done over total becomes the reported progress.
     */
    private final double value;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda163(DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.atomicInteger = atomicInteger;
        this.atomicInteger2 = atomicInteger2;
        this.value = value;
        this.progressCallback = progressCallback;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, double value, ProgressCallback progressCallback) {
        return new SkuHandlerLambda163(downloadTaskCancelable, atomicInteger, atomicInteger2, value, progressCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast only checks the type: other inputs throw ClassCastException, and the input
        // object itself is returned, not a copy.
        return (DownloadRequest) obj;
    }
}
