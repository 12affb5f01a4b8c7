/*
 * Passes each emitted List through unchanged, carrying the download task, counters, fixed count,
 * weight and progress callback supplied at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda172 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final AtomicInteger atomicInteger;
    /**
     * A fixed int, unlike the two AtomicIntegers, which can be changed by anyone holding them.
     */
    private final int count;
    private final ProgressCallback progressCallback;
    private final AtomicInteger atomicInteger2;
    private final double value;

    private SkuHandlerLambda172(DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, int count, ProgressCallback progressCallback, AtomicInteger atomicInteger2, double value) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.atomicInteger = atomicInteger;
        this.count = count;
        this.progressCallback = progressCallback;
        this.atomicInteger2 = atomicInteger2;
        this.value = value;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, int count, ProgressCallback progressCallback, AtomicInteger atomicInteger2, double value) {
        return new SkuHandlerLambda172(downloadTaskCancelable, atomicInteger, count, progressCallback, atomicInteger2, value);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast only verifies the type; the same list object is returned, so later changes by
        // another holder are visible downstream.
        return (List) obj;
    }
}
