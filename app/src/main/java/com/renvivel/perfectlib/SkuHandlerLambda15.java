/*
 * Reactive Consumer that ends the handler's sync for the captured cancelable task whenever it
 * receives a value, such as an error.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda15 implements Consumer {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda15(final SkuHandler handler,
            final DownloadTaskCancelable cancelable) {
        this.handler = handler;
        this.cancelable = cancelable;
    }

    public static Consumer create(SkuHandler handler, DownloadTaskCancelable cancelable) {
        return new SkuHandlerLambda15(handler, cancelable);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The received argument is ignored. endSync runs with the cancelable fixed at creation,
        // and any exception it throws propagates out of accept.
        handler.endSync(cancelable);
    }
}
