/*
 * Consumer that routes a download error, together with the captured LookInfo and DownloadCallback,
 * to LookHandler.onDownloadFailed. It is the error counterpart of LookHandlerLambda25.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda26 implements Consumer {
    private final LookInfo lookInfo;
    private final LookHandler.DownloadCallback callback;

    private LookHandlerLambda26(LookInfo lookInfo, LookHandler.DownloadCallback downloadCallback) {
        this.lookInfo = lookInfo;
        this.callback = downloadCallback;
    }

    public static Consumer create(LookInfo lookInfo, LookHandler.DownloadCallback downloadCallback) {
        return new LookHandlerLambda26(lookInfo, downloadCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Arguments are passed in the order lookInfo, callback, error; the Throwable is the
        // emitted value.
        LookHandler.onDownloadFailed(this.lookInfo, this.callback, (Throwable) obj);
    }
}
