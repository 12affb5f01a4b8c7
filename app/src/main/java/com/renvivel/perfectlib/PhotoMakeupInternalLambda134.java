/*
 * Fetches the SKU named by a VtoSetting's product GUID under the captured cache strategy, blocks
 * until the fetch finishes and returns its result. The captured task number is checked first.
 * Progress is reported to the captured ProgressCallback, and the cancelable and the instance's
 * image source go to the same call at normal priority.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda134 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final DownloadCacheStrategy strategy;
    private final DownloadTaskCancelable cancelable;
    private final ProgressCallback progressCallback;

    private PhotoMakeupInternalLambda134(PhotoMakeupInternal photoMakeupInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.internal = photoMakeupInternal;
        this.index = i;
        this.strategy = downloadCacheStrategy;
        this.cancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new PhotoMakeupInternalLambda134(photoMakeupInternal, i, downloadCacheStrategy, downloadTaskCancelable, progressCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Checked before any fetch, so an exception from the check stops this step ahead of
        // network work.
        this.internal.checkDownloadTaskSn(this.index);
        // Only productGuid is read from the setting; no other field affects which SKU is fetched
        // here.
        return MoreFutures.getUnchecked(ApplyEffectUtility.useSkuByCacheStrategy(((VtoSetting) obj).productGuid, this.strategy, this.internal.imageSource,
                this.cancelable, NetworkTaskManager.TaskPriority.NORMAL, this.progressCallback).toFuture());
    }
}
