/*
 * Reports a failed look download-and-apply: accept takes the error emitted upstream and forwards
 * it to the static MakeupCamInternal.notifyLookFailure. The string and DownloadAndApplyCallback
 * bound at creation go with it, so each failure this instance sees reaches the same callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error handler that passes the Throwable, with the captured str and download callback, to
 * access$49600.
 */
final class MakeupCamInternalLambda4 implements Consumer {
    private final String str;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private MakeupCamInternalLambda4(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.str = str;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new MakeupCamInternalLambda4(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes the upstream hands over a Throwable, as an RxJava error consumer
        // receives; any other type throws ClassCastException before the call.
        MakeupCamInternal.notifyLookFailure(this.str, this.downloadAndApplyCallback, (Throwable) obj);
    }
}
