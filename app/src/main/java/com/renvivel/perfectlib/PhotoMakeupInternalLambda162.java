/*
 * Adapts the frame processing thread's applyConfiguration into a Guava AsyncFunction, so it can be
 * chained after a future that yields an ApplyEffectCtrl.Configuration. The thread is captured
 * once, and every input goes to it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class PhotoMakeupInternalLambda162 implements AsyncFunction {
    private final PhotoMakeup.PhotoMakeupFrameProcessingThread thread;

    private PhotoMakeupInternalLambda162(PhotoMakeup.PhotoMakeupFrameProcessingThread thread) {
        this.thread = thread;
    }

    public static AsyncFunction create(PhotoMakeup.PhotoMakeupFrameProcessingThread thread) {
        return new PhotoMakeupInternalLambda162(thread);
    }

    @Override public ListenableFuture apply(Object input) {
        // The thread's own future is returned as is, without waiting on it here.
        return thread.applyConfiguration(((ApplyEffectCtrl.Configuration) input));
    }
}
