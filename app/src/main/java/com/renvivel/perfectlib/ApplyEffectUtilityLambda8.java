/*
 * Adapts ApplyEffectUtility.downloadAndApplyLook to the RxJava Function interface so it can serve
 * as a mapping step. The factory stores the cancel handle, progress callback, cache strategy and
 * image source. Each apply call passes the incoming MakeupItem together with those stored values.
 * Construction only keeps references, so nothing is downloaded until apply runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda8 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final Configuration.ImageSource imageSource;

    private ApplyEffectUtilityLambda8(DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.imageSource = imageSource;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource) {
        return new ApplyEffectUtilityLambda8(downloadTaskCancelable, progressCallback, downloadCacheStrategy, imageSource);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Anything other than a MakeupItem fails this cast with ClassCastException. The cancel
        // handle goes last here although it is the first constructor argument, so keep both orders
        // in step when editing either.
        return ApplyEffectUtility.downloadAndApplyLook((MakeupItem) obj, this.progressCallback, this.downloadCacheStrategy, this.imageSource, this.downloadTaskCancelable);
    }
}
