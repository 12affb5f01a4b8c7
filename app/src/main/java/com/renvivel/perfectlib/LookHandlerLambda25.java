/*
 * Consumer that calls DownloadCallback.onSuccess once per emitted value and ignores the value
 * itself.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda25 implements Consumer {
    private final LookHandler.DownloadCallback downloadCallback;

    private LookHandlerLambda25(LookHandler.DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public static Consumer create(LookHandler.DownloadCallback downloadCallback) {
        return new LookHandlerLambda25(downloadCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The emitted report is discarded and only its arrival is reported, so a stream emitting
        // twice would call onSuccess twice.
        this.downloadCallback.onSuccess();
    }
}
