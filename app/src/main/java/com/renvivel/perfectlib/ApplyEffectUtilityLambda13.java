/*
 * Callable that starts the SkuCacheStrategyHelper download for a captured SkuEntity, image source
 * and cancel handle, then subscribes to it with two handlers built for the same entity. Nothing
 * runs at construction; the download begins only when call() is invoked, so a deferred source can
 * postpone it until subscription.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda13 implements Callable {
    private final Configuration.ImageSource imageSource;
    private final SkuEntity skuEntity;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private ApplyEffectUtilityLambda13(SkuEntity skuEntity, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuEntity = skuEntity;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(SkuEntity skuEntity, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLambda13(skuEntity, imageSource, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // Returns whatever subscribe returns; the download's result goes only to the two handlers,
        // never to the caller of call().
        return SkuCacheStrategyHelper.downloadThenUpdateOnNextSdkInit(this.skuEntity, this.imageSource, this.downloadTaskCancelable)
                .subscribe(ApplyEffectUtilityLambda59.lambdaFactory$(this.skuEntity), ApplyEffectUtilityLambda60.lambdaFactory$(this.skuEntity));
    }
}
