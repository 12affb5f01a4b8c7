/*
 * Error handler for a reactive subscription: the Throwable it receives goes to the onFailure
 * method of the DownloadAndApplyCallback given at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda14 implements Consumer {
    private final String text;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private PhotoMakeupInternalLambda14(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.text = str;
        this.callback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternalLambda14(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The upstream Throwable reaches the callback unchanged, with no wrapping or filtering.
        this.callback.onFailure((Throwable) obj);
    }
}
