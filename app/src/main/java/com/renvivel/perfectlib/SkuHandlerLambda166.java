/*
 * Logs a failed download at error level, naming the captured request and attaching the Throwable
 * received.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver.DownloadRequest;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda166 implements Consumer {
    private final DownloadRequest downloadRequest;

    private SkuHandlerLambda166(DownloadRequest downloadRequest) {
        this.downloadRequest = downloadRequest;
    }

    public static Consumer create(DownloadRequest downloadRequest) {
        return new SkuHandlerLambda166(downloadRequest);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The request text comes from its toString; an argument that is not a Throwable would
        // throw ClassCastException.
        Log.error("SkuHandler", "[download] failed, request=" + this.downloadRequest, (Throwable) obj);
    }
}
