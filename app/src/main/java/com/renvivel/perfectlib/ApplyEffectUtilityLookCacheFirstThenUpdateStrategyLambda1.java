/*
 * Defers LookCacheFirstThenUpdateStrategy.newLookCacheFirstThenUpdateSingle behind a Callable. The
 * factory stores str, the image source, the cancel handle and the progress callback. The strategy
 * method is invoked only when call runs, and again on every call, so each caller gets a freshly
 * built result rather than one made at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda1 implements Callable {
    private final String str;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda1(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.str = str;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Callable create(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda1(str, imageSource, downloadTaskCancelable, progressCallback);
    }

    @Override
    public Object call() throws Exception {
        // The progress callback and cancel handle swap places here relative to the constructor, so
        // reordering either parameter list means checking the other.
        return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.newLookCacheFirstThenUpdateSingle(this.str, this.imageSource, this.progressCallback, this.downloadTaskCancelable);
    }
}
