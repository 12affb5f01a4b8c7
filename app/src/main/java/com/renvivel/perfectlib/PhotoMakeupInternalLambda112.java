package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

/**
 * Callable wrapping a captured ListenableFutureTask, whose handling is done by the owning class
 * when invoked.
 */
final class PhotoMakeupInternalLambda112 implements Callable {
    private final ListenableFutureTask task;

    private PhotoMakeupInternalLambda112(ListenableFutureTask listenableFutureTask) {
        this.task = listenableFutureTask;
    }

    public static Callable create(ListenableFutureTask listenableFutureTask) {
        return new PhotoMakeupInternalLambda112(listenableFutureTask);
    }

    @Override
    public Object call() throws Exception {
        return PhotoMakeupInternal.access$57500(this.task);
    }
}
