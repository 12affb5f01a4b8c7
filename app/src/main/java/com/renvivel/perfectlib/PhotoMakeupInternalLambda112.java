/*
 * Callable that, when invoked, hands the captured ListenableFutureTask to Singles.toSingle with
 * CallingThread.ANY and returns what that produces; creating this object does not touch the task.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;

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
        // The task is captured once, so every call converts the same task instance.
        return Singles.toSingle(this.task, CallingThread.ANY);
    }
}
