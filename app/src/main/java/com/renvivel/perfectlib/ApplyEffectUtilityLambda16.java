/*
 * RxJava Function that forwards each incoming SkuRecord to ApplyEffectUtility.useLatestSku. It
 * passes along a cancel handle, image source and progress callback captured at creation, and
 * returns what that call produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda16 implements Function {
    /**
     * These three values are shared by every record passed through this instance, so all records
     * report to the same callback and obey the same cancel handle.
     */
    private final ProgressCallback progressCallback;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private ApplyEffectUtilityLambda16(DownloadTaskCancelable downloadTaskCancelable, Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.imageSource = imageSource;
        this.progressCallback = progressCallback;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        return new ApplyEffectUtilityLambda16(downloadTaskCancelable, imageSource, progressCallback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // The input must be a SkuRecord. The constructor order (cancel handle, image source,
        // callback) becomes record, cancel handle, image source, callback here.
        return ApplyEffectUtility.useLatestSku((SkuRecord) input, this.downloadTaskCancelable, this.imageSource, this.progressCallback);
    }
}
