/*
 * Defers LookCacheFirstThenUpdateStrategy.subscribeLookUpdateTask behind a Callable. It stores
 * str, the image source and the cancel handle at creation and calls the method with them each time
 * call runs. It takes no progress callback, so nothing here reports progress.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda8 implements Callable {
    private final String str;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda8(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.str = str;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda8(str, imageSource, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // The argument order matches the constructor, and the returned object is passed through
        // unchanged.
        return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.subscribeLookUpdateTask(this.str, this.imageSource, this.downloadTaskCancelable);
    }
}
