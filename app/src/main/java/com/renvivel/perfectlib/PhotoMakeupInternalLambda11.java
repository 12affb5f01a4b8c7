/*
 * Defers a look download to a Callable. When call runs, it first passes the stored index to
 * checkDownloadTaskSn. It then downloads through ApplyEffectUtility.downloadLookByStrategy and
 * blocks until the result is ready, then returns it. Progress is forwarded to the callback's
 * downloadProgress, and the cancelable token travels with the download.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.thirdparty.io.reactivex.Single;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda11 implements Callable {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final String str;
    private final DownloadCacheStrategy cacheStrategy;
    private final VtoApplier.DownloadAndApplyCallback callback;
    private final DownloadTaskCancelable cancelable;

    private PhotoMakeupInternalLambda11(PhotoMakeupInternal photoMakeupInternal, int i, String str, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.internal = photoMakeupInternal;
        this.index = i;
        this.str = str;
        this.cacheStrategy = downloadCacheStrategy;
        this.callback = downloadAndApplyCallback;
        this.cancelable = downloadTaskCancelable;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal, int i, String str, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new PhotoMakeupInternalLambda11(photoMakeupInternal, i, str, downloadCacheStrategy, downloadAndApplyCallback, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // This runs before the download starts, so an exception here ends call before any download
        // is requested.
        this.internal.checkDownloadTaskSn(this.index);
        // imageSource is read when call runs, not when this object is created. toFuture with
        // getUnchecked makes call block its thread until the Single emits.
        return MoreFutures.getUnchecked(Single.wrap(ApplyEffectUtility.downloadLookByStrategy(this.str, this.callback::downloadProgress, this.cacheStrategy,
                this.internal.imageSource, this.cancelable)).toFuture());
    }
}
