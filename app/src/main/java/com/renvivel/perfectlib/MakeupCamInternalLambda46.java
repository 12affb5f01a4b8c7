/*
 * Function applied to each group of a grouped stream: every GroupedObservable it receives is
 * handed to downloadGroup on the captured MakeupCamInternal. The int, DownloadCacheStrategy,
 * DownloadTaskCancelable and ProgressCallback fixed at creation go with it. Because these values
 * belong to the one function instance, every group mapped through it gets the same cache strategy,
 * cancel handle and progress callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

/**
 * Maps each GroupedObservable, one per group key, through access$50200 with the captured download
 * strategy, cancel handle and progress callback.
 */
final class MakeupCamInternalLambda46 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int i;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private MakeupCamInternalLambda46(MakeupCamInternal makeupCamInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.makeupCamInternal = makeupCamInternal;
        this.i = i;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    /**
     * create wraps the private constructor, and its parameter order matches the field order.
     * Nothing is validated here; the values reach downloadGroup exactly as given.
     */
    public static Function create(MakeupCamInternal makeupCamInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new MakeupCamInternalLambda46(makeupCamInternal, i, downloadCacheStrategy, downloadTaskCancelable, progressCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-GroupedObservable input fails here with ClassCastException.
        return this.makeupCamInternal.downloadGroup(this.i, this.downloadCacheStrategy, this.downloadTaskCancelable, this.progressCallback, (GroupedObservable) obj);
    }
}
