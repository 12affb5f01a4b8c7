/*
 * Completion action that ends a sync on the captured SkuHandler and hands back the same download
 * task it was created with.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda16 implements Action {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private SkuHandlerLambda16(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuHandler = skuHandler;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Action create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuHandlerLambda16(skuHandler, downloadTaskCancelable);
    }

    @Override
    public void run() throws Exception {
        // endSync receives the exact task object captured at creation, so it acts on that task and
        // no other; any exception it throws propagates out of run.
        this.skuHandler.endSync(this.downloadTaskCancelable);
    }
}
