/*
 * Downloads the SKU sets for each list passed through a reactive stream and returns the downloaded
 * list. The captured task number is checked with checkDownloadTaskSn first; the captured cache
 * strategy, the cancelable and the instance's image source then configure the download at normal
 * priority.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda133 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final DownloadCacheStrategy strategy;
    private final DownloadTaskCancelable cancelable;

    private PhotoMakeupInternalLambda133(PhotoMakeupInternal photoMakeupInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        this.internal = photoMakeupInternal;
        this.index = i;
        this.strategy = downloadCacheStrategy;
        this.cancelable = downloadTaskCancelable;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        return new PhotoMakeupInternalLambda133(photoMakeupInternal, i, downloadCacheStrategy, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Runs before the download, so an exception thrown by the check ends this step without any
        // network work.
        this.internal.checkDownloadTaskSn(this.index);
        // getUnchecked blocks the current thread until the future finishes.
        return (List) MoreFutures.getUnchecked(ApplyEffectUtility.downloadSkuSets((List) obj, this.strategy, this.internal.imageSource,
                this.cancelable, NetworkTaskManager.TaskPriority.NORMAL, false).toFuture());
    }
}
