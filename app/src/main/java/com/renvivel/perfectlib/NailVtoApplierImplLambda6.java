/*
 * Callable that runs the applier's downloadLook with the int, string, cache strategy, callback and
 * cancellation handle fixed at construction, and returns its result, so the download starts only
 * when call is invoked, not when the object is built.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda6 implements Callable {
    private final NailVtoApplierBase applier;
    private final int number;
    private final String text;
    private final DownloadCacheStrategy cacheStrategy;
    private final NailVtoApplier.DownloadAndApplyCallback callback;
    private final DownloadTaskCancelable cancelable;

    private NailVtoApplierImplLambda6(NailVtoApplierBase applier, int number, String text, DownloadCacheStrategy cacheStrategy, NailVtoApplier.DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable) {
        this.applier = applier;
        this.number = number;
        this.text = text;
        this.cacheStrategy = cacheStrategy;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    public static Callable of(NailVtoApplierBase applier, int number, String text, DownloadCacheStrategy cacheStrategy, NailVtoApplier.DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable) {
        return new NailVtoApplierImplLambda6(applier, number, text, cacheStrategy, callback, cancelable);
    }

    @Override
    public Object call() throws Exception {
        // The callback and cancelable are passed through rather than used here, which leaves
        // progress reporting and cancellation to downloadLook.
        return this.applier.downloadLook(this.number, this.text, this.cacheStrategy, this.callback, this.cancelable);
    }
}
