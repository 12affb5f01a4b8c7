/*
 * RxJava Consumer for the error path: each Throwable is reported through
 * MakeupCamInternal.notifyLookFailure, together with the captured id and DownloadAndApplyCallback.
 * MakeupCamInternalLambda13 takes the same two values and reports Configuration results through
 * notifyLookApplied.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda14 implements Consumer {
    private final String id;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private MakeupCamInternalLambda14(String id, VtoApplier.DownloadAndApplyCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public static Consumer create(String id, VtoApplier.DownloadAndApplyCallback callback) {
        return new MakeupCamInternalLambda14(id, callback);
    }

    @Override
    public void accept(Object o) throws Exception {
        MakeupCamInternal.notifyLookFailure(this.id, this.callback, (Throwable) o);
    }
}
