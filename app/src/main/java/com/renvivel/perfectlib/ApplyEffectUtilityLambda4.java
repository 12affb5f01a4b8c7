/*
 * Holds a look URL, a progress callback, an image source and a cancel handle until call() runs.
 * Only then does it invoke ApplyEffectUtility.downloadLookUpdateFirst with them and return its
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda4 implements Callable {
    private final Configuration.ImageSource from;
    private final String url;
    private final DownloadTaskCancelable requester;
    private final ProgressCallback callback;

    private ApplyEffectUtilityLambda4(String str, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.url = str;
        this.callback = progressCallback;
        this.from = imageSource;
        this.requester = downloadTaskCancelable;
    }

    /**
     * Returns a new instance each time because every one captures its own arguments, unlike the
     * shared-instance factories nearby.
     */
    public static Callable lambdaFactory$(String str, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLambda4(str, progressCallback, imageSource, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // Nothing happens at construction, and every call() invokes downloadLookUpdateFirst again
        // with the same captured values. Any exception it throws propagates out of call().
        return ApplyEffectUtility.downloadLookUpdateFirst(this.url, this.callback, this.from, this.requester);
    }
}
