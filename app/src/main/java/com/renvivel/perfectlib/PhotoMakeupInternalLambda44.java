/*
 * Consumer that takes an emitted List and finishes a download-and-apply step through
 * downloadAndApplySkusInternal on the captured PhotoMakeupInternal. All other arguments are bound
 * at create time, so each list this instance accepts is processed with the same two ints,
 * EffectConfig, cache strategy, ApplyCallback, cancel handle and progress callback. The fields
 * refer to the same objects handed to create, so cancelling or observing them from the creating
 * code affects what this consumer passes along.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda44 implements Consumer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int firstValue;
    private final int secondValue;
    private final EffectConfig effectConfig;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final VtoApplier.ApplyCallback applyCallback;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private PhotoMakeupInternalLambda44(PhotoMakeupInternal photoMakeupInternal, int firstValue, int secondValue, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.effectConfig = effectConfig;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.applyCallback = applyCallback;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Consumer create(PhotoMakeupInternal photoMakeupInternal, int firstValue, int secondValue, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new PhotoMakeupInternalLambda44(photoMakeupInternal, firstValue, secondValue, effectConfig, downloadCacheStrategy, applyCallback, downloadTaskCancelable, progressCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list is slotted in as the third argument: with create(p, 4, 7, cfg, ...),
        // accept(list) becomes p.downloadAndApplySkusInternal(4, 7, list, cfg, ...). A value that
        // is not a List throws ClassCastException here, and the method is not reached.
        this.photoMakeupInternal.downloadAndApplySkusInternal(this.firstValue, this.secondValue, (List) obj, this.effectConfig,
                this.downloadCacheStrategy, this.applyCallback, this.downloadTaskCancelable, this.progressCallback);
    }
}
