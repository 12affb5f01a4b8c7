/*
 * RxJava Function that calls MakeupCamInternal.downloadSkuSingle for each emitted VtoSetting and
 * returns that call's result. It supplies an int, a DownloadCacheStrategy, a
 * DownloadTaskCancelable and a ProgressCallback, all captured by create. Each apply handles one
 * setting, while the four captured values stay fixed across calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda115 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int value;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final DownloadTaskCancelable downloadTaskCancelable;
    /**
     * The same ProgressCallback reference goes to downloadSkuSingle on every apply, so all
     * settings mapped by this instance are given one callback.
     */
    private final ProgressCallback progressCallback;

    private MakeupCamInternalLambda115(MakeupCamInternal makeupCamInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.makeupCamInternal = makeupCamInternal;
        this.value = value;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new MakeupCamInternalLambda115(makeupCamInternal, value, downloadCacheStrategy, downloadTaskCancelable, progressCallback);
    }

    @Override
    public Object apply(Object vtoSetting) throws Exception {
        // The VtoSetting is the last argument; a checked exception from downloadSkuSingle passes
        // through apply and becomes a stream error.
        return this.makeupCamInternal.downloadSkuSingle(this.value, this.downloadCacheStrategy, this.downloadTaskCancelable, this.progressCallback, (VtoSetting) vtoSetting);
    }
}
