/*
 * Success consumer that delivers each emitted Bitmap to the captured DownloadAndApplyCallback
 * through onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda6 implements Consumer {
    private final String str;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternalLambda6(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.str = str;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternalLambda6(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast runs before onSuccess, so a value of another type throws ClassCastException and
        // the callback is never invoked for it.
        this.downloadAndApplyCallback.onSuccess((Bitmap) obj);
    }
}
