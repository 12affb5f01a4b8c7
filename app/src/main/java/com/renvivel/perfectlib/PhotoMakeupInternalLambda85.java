/*
 * Callable that builds an RxJava Single from a captured ListenableFutureTask through
 * Singles.toSingle with CallingThread.ANY, doing nothing with the task until call runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;

import java.util.concurrent.Callable;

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
        // The same task is passed on each call, so repeated calls produce Singles that all derive
        // from that one task.
        return Singles.toSingle(this.listenableFutureTask, CallingThread.ANY);
    }
}
