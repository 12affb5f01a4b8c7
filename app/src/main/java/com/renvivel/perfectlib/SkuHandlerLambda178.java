/*
 * Deferred supplier that hands back the download component it was built with, so a stream can
 * start from that component when subscribed.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkuHandlerLambda178 implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol.DownloadComponent component;

    private SkuHandlerLambda178(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        this.cancelable = cancelable;
        this.component = component;
    }

    public static Callable create(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandlerLambda178(cancelable, component);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // Returns the same captured object on every call, so repeated subscriptions all begin from
        // one component instance.
        return this.component;
    }
}
