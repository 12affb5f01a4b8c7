/*
 * Function that takes an Optional from upstream and passes it to
 * ApplyEffectUtility.updateLookIfOutdated, together with a captured URL, progress callback, image
 * source, cancel handle and a second captured Optional. It returns that method's result. Two
 * Optionals are therefore involved: one fixed at creation and one arriving with each call.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda64 implements Function {
    private final DownloadTaskCancelable requester;
    private final ProgressCallback callback;
    private final Optional file;
    private final Configuration.ImageSource from;
    private final String url;

    private ApplyEffectUtilityLambda64(String str, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, Optional optional) {
        this.url = str;
        this.callback = progressCallback;
        this.from = imageSource;
        this.requester = downloadTaskCancelable;
        this.file = optional;
    }

    public static Function lambdaFactory$(String str, ProgressCallback progressCallback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, Optional optional) {
        return new ApplyEffectUtilityLambda64(str, progressCallback, imageSource, downloadTaskCancelable, optional);
    }

    @Override
    public Object apply(Object optional) throws Exception {
        // Argument order matters here: the captured file Optional goes fifth and the incoming
        // Optional sixth. Both are raw Optional, so swapping them would still compile while
        // passing the wrong values.
        return ApplyEffectUtility.updateLookIfOutdated(this.url, this.callback, this.from, this.requester, this.file, (Optional) optional);
    }
}
