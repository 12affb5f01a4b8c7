/*
 * Function that turns each GroupedObservable it receives into the result of downloadGroup on the
 * captured PhotoMakeupInternal. The int value, cache strategy, cancel handle and progress callback
 * are fixed at creation, so every group mapped by one instance is downloaded with the same
 * settings and reports to the same progress callback and cancel handle.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class PhotoMakeupInternalLambda47 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int value;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private PhotoMakeupInternalLambda47(PhotoMakeupInternal photoMakeupInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.value = value;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new PhotoMakeupInternalLambda47(photoMakeupInternal, value, downloadCacheStrategy, downloadTaskCancelable, progressCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The group is passed last: with create(p, 3, s, c, pc), apply(g) returns
        // p.downloadGroup(3, s, c, pc, g).
        return this.photoMakeupInternal.downloadGroup(this.value, this.downloadCacheStrategy, this.downloadTaskCancelable, this.progressCallback, (GroupedObservable) obj);
    }
}
