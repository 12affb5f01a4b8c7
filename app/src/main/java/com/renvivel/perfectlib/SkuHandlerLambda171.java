/*
 * Passes each emitted SkuDataForProtocol through unchanged while holding the download task, total
 * count, two counters, weight and progress callback given at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda171 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;
    /**
     * count is a fixed int total, while the two AtomicIntegers may be shared with other callbacks
     * built by the same caller.
     */
    private final int count;
    private final AtomicInteger atomicInteger;
    private final ProgressCallback progressCallback;
    private final double value;
    private final AtomicInteger atomicInteger2;

    private SkuHandlerLambda171(DownloadTaskCancelable downloadTaskCancelable, int count, AtomicInteger atomicInteger, ProgressCallback progressCallback, double value, AtomicInteger atomicInteger2) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.count = count;
        this.atomicInteger = atomicInteger;
        this.progressCallback = progressCallback;
        this.value = value;
        this.atomicInteger2 = atomicInteger2;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, int count, AtomicInteger atomicInteger, ProgressCallback progressCallback, double value, AtomicInteger atomicInteger2) {
        return new SkuHandlerLambda171(downloadTaskCancelable, count, atomicInteger, progressCallback, value, atomicInteger2);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the type is checked: other inputs throw ClassCastException, and the same object
        // comes back rather than a copy.
        return (SkuDataForProtocol) obj;
    }
}
