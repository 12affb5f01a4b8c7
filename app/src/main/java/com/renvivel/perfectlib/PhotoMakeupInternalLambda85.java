package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

/**
 * Callable that hands the captured future task to PhotoMakeupInternal when called, leaving when it
 * runs to the caller.
 */
final class PhotoMakeupInternalLambda85 implements Callable {
    private final ListenableFutureTask listenableFutureTask;

    private PhotoMakeupInternalLambda85(ListenableFutureTask listenableFutureTask) {
        this.listenableFutureTask = listenableFutureTask;
    }

    public static Callable of(ListenableFutureTask listenableFutureTask) {
        return new PhotoMakeupInternalLambda85(listenableFutureTask);
    }

    @Override
    public Object call() throws Exception {
        return PhotoMakeupInternal.access$55000(this.listenableFutureTask);
    }
}
