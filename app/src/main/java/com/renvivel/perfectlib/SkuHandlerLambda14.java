/*
 * Reactive Action that ends the handler's sync for the captured cancelable download task when it
 * runs, for example when a stream completes.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda14 implements Action {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda14(final SkuHandler handler,
            final DownloadTaskCancelable cancelable) {
        this.handler = handler;
        this.cancelable = cancelable;
    }

    public static Action create(SkuHandler handler, DownloadTaskCancelable cancelable) {
        return new SkuHandlerLambda14(handler, cancelable);
    }

    @Override
    public void run() throws Exception {
        // Delegates to SkuHandler.endSync with the cancelable fixed at creation. Any exception
        // that endSync throws propagates out of run.
        handler.endSync(cancelable);
    }
}
