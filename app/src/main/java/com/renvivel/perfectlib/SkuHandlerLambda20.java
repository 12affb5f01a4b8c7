/*
 * Deferred check that yields TRUE unless the download task has been canceled.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkuHandlerLambda20 implements Callable {
    private final DownloadTaskCancelable cancelable;

    private SkuHandlerLambda20(DownloadTaskCancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Callable create(DownloadTaskCancelable cancelable) {
        return new SkuHandlerLambda20(cancelable);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The check runs when the callable is invoked, not when it is created, so a cancel made in
        // between still stops it. On cancel the exception replaces the TRUE result.
        this.cancelable.throwIfCanceled();
        return Boolean.TRUE;
    }
}
