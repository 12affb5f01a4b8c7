/*
 * On call, posts the captured ListenableFutureTask to the GL thread through
 * frameThread.runOnGLThread, then returns a Single built from the separate captured
 * ListenableFuture with CallingThread.ANY. The task is queued before the Single is created, in
 * that order.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda90 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final ListenableFutureTask listenableFutureTask;
    private final ListenableFuture listenableFuture;

    private PhotoMakeupInternalLambda90(PhotoMakeupInternal photoMakeupInternal, ListenableFutureTask listenableFutureTask, ListenableFuture listenableFuture) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.listenableFutureTask = listenableFutureTask;
        this.listenableFuture = listenableFuture;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal, ListenableFutureTask listenableFutureTask, ListenableFuture listenableFuture) {
        return new PhotoMakeupInternalLambda90(photoMakeupInternal, listenableFutureTask, listenableFuture);
    }

    @Override
    public Object call() throws Exception {
        // Posting happens on every call; calling twice posts the same task object twice.
        this.photoMakeupInternal.frameThread.runOnGLThread(this.listenableFutureTask);
        // The Single is made from listenableFuture rather than from the posted task; the two are
        // separate references, both fixed when of was called.
        return Singles.toSingle(this.listenableFuture, CallingThread.ANY);
    }
}
