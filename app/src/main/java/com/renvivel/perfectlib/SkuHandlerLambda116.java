/*
 * Function that maps each String key to handler.downloadSku, sharing one DownloadTaskCancelable
 * across every key it handles.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda116 implements Function {
    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda116(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = skuHandler;
        // The same cancelable object is passed for every key, so cancelling it affects all calls
        // made through this Function.
        this.cancelable = downloadTaskCancelable;
    }

    public static Function create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuHandlerLambda116(skuHandler, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The key is cast to String, so a value of any other type throws before downloadSku is
        // called.
        return this.handler.downloadSku(this.cancelable, (String) obj);
    }
}
