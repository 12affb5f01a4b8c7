/*
 * RxJava Function that maps a string key to a Single, which downloads that SKU with the default
 * strategy on the download scheduler and emits the finished result. The cache strategy, image
 * source, cancel handle and priority are captured at creation and shared by every key.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Future;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda31 implements Function {
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final NetworkTaskManager.TaskPriority taskPriority;

    private ApplyEffectUtilityLambda31(DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.taskPriority = taskPriority;
    }

    public static Function create(DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        return new ApplyEffectUtilityLambda31(downloadCacheStrategy, imageSource, downloadTaskCancelable, taskPriority);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // fromCallable delays the download until subscription, and map(Future::get) blocks until
        // the returned Future completes. subscribeOn moves both the start and that blocking wait
        // onto downloadScheduler instead of the subscribing thread. An exception from the download
        // or from get errors the Single.
        return Single.fromCallable(() -> ApplyEffectUtility.downloadSkuByDefaultStrategy((String) input, this.downloadCacheStrategy, this.imageSource, this.downloadTaskCancelable, this.taskPriority))
                .map(Future::get)
                .subscribeOn(ApplyEffectUtility.downloadScheduler);
    }
}
