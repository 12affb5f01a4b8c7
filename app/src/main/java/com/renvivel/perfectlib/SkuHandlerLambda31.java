/*
 * Consumer that calls SkuHandler.endSync with the held download task whenever it receives a value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda31 implements Consumer {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda31(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuHandler = skuHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Consumer create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuHandlerLambda31(skuHandler, downloadTaskCancelable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The received value, whether an item or an error, is ignored; only the arrival triggers
        // endSync.
        this.skuHandler.endSync(this.cancelable);
    }
}
