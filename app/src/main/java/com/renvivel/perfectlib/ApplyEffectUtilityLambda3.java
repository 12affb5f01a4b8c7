/*
 * Callable that calls ApplyEffectUtility.downloadLookCacheFirst with a string key, progress
 * callback, image source and cancel handle captured at creation, and returns its result.
 * Construction does nothing else, so the download starts only when call() runs. This lets a
 * deferred source postpone the download until subscription and repeat it on each call with the
 * same four values.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda3 implements Callable {
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;
    private final String text;

    private ApplyEffectUtilityLambda3(String text, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.text = text;
        this.progressCallback = progressCallback;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(String text, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLambda3(text, progressCallback, imageSource, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        return ApplyEffectUtility.downloadLookCacheFirst(this.text, this.progressCallback, this.imageSource, this.downloadTaskCancelable);
    }
}
