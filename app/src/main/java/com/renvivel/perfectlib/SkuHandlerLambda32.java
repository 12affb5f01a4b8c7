/*
 * Action that, when run, passes the held cancelable download task to SkuHandler.endSync.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda32 implements Action {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda32(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuHandler = skuHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Action create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuHandlerLambda32(skuHandler, downloadTaskCancelable);
    }

    @Override
    public void run() throws Exception {
        // It captures the same two references as the other endSync actions here and behaves the
        // same way.
        this.skuHandler.endSync(this.cancelable);
    }
}
