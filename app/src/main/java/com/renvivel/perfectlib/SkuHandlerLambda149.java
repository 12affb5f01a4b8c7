/*
 * Callable that returns the DownloadComponent captured at creation, so a deferred source can
 * produce it only at the moment call is made.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkuHandlerLambda149 implements Callable {

    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol.DownloadComponent component;

    private SkuHandlerLambda149(final DownloadTaskCancelable cancelable,
            final SkuDataForProtocol.DownloadComponent component) {
        this.cancelable = cancelable;
        this.component = component;
    }

    public static Callable create(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandlerLambda149(cancelable, component);
    }

    @Override
    public Object call() throws Exception {
        // Returns the same component reference on every call, and null if null was captured.
        // Nothing is computed or copied here.
        return component;
    }
}
