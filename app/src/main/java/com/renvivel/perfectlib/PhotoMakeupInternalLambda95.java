/*
 * Wraps a ListenableFutureTask in a Callable that turns it into a Single through Singles.toSingle
 * only when call() runs, so the conversion waits until the caller invokes it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;

import java.util.concurrent.Callable;

/**
 * Callable wrapping a ListenableFutureTask. The result comes from PhotoMakeupInternal.access$30800
 * when call() runs.
 */
final class PhotoMakeupInternalLambda95 implements Callable {
    private final ListenableFutureTask task;

    private PhotoMakeupInternalLambda95(ListenableFutureTask listenableFutureTask) {
        this.task = listenableFutureTask;
    }

    public static Callable of(ListenableFutureTask listenableFutureTask) {
        return new PhotoMakeupInternalLambda95(listenableFutureTask);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // Each call() calls Singles.toSingle again on the same task with CallingThread.ANY.
        return Singles.toSingle(this.task, CallingThread.ANY);
    }
}
