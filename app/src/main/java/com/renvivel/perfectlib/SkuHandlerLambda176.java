/*
 * Cancellation checkpoint in a stream. The emitted item is ignored, and the step only aborts the
 * chain once the download task is canceled.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda176 implements Consumer {
    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol skuData;

    private SkuHandlerLambda176(DownloadTaskCancelable cancelable, SkuDataForProtocol skuData) {
        this.cancelable = cancelable;
        this.skuData = skuData;
    }

    public static Consumer create(DownloadTaskCancelable cancelable, SkuDataForProtocol skuData) {
        return new SkuHandlerLambda176(cancelable, skuData);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The exception thrown on cancel becomes an error in the surrounding stream, so later
        // steps do not run for this item.
        this.cancelable.throwIfCanceled();
    }
}
