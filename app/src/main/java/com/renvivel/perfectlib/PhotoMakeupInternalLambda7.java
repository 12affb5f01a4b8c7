/*
 * Forwards each Throwable it accepts to a DownloadAndApplyCallback's onFailure, giving an RxJava
 * error path a callback target.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda7 implements Consumer {
    private final String text;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternalLambda7(String text, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.text = text;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer of(String text, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternalLambda7(text, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument is cast to Throwable first; any other value throws ClassCastException out
        // of accept and onFailure is not called. The Throwable is passed as is, not wrapped.
        this.downloadAndApplyCallback.onFailure((Throwable) obj);
    }
}
