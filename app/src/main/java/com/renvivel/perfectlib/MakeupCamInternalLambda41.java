/*
 * RxJava Consumer that receives a List and starts MakeupCamInternal.downloadAndApplySkusInternal
 * with it. Seven values are fixed when the consumer is built: two ints, the effect config, cache
 * strategy, apply callback, cancelable download task and progress callback. Only the list comes
 * from the stream, so the consumer links an upstream result to a download-and-apply step that
 * needs everything else decided in advance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternalLambda41 implements Consumer {
    private final MakeupCamInternal makeupCamInternal;
    private final int i;
    private final int i2;
    private final EffectConfig effectConfig;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final VtoApplier.ApplyCallback applyCallback;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private MakeupCamInternalLambda41(MakeupCamInternal makeupCamInternal, int i, int i2, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.makeupCamInternal = makeupCamInternal;
        this.i = i;
        this.i2 = i2;
        this.effectConfig = effectConfig;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.applyCallback = applyCallback;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    /**
     * Arguments are stored in the order they are later forwarded, so the two ints must stay in the
     * same order here and in the call below.
     */
    public static Consumer create(MakeupCamInternal makeupCamInternal, int i, int i2, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new MakeupCamInternalLambda41(makeupCamInternal, i, i2, effectConfig, downloadCacheStrategy, applyCallback, downloadTaskCancelable, progressCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list from the stream goes last, after all captured values. A non-List input throws
        // ClassCastException, and any exception from the method propagates out of accept.
        this.makeupCamInternal.downloadAndApplySkusInternal(this.i, this.i2, this.effectConfig, this.downloadCacheStrategy, this.applyCallback, this.downloadTaskCancelable, this.progressCallback, (List) obj);
    }
}
