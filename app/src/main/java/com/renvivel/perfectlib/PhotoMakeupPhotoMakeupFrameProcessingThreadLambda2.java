package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;

import java.util.concurrent.Callable;

/**
 * Applies a captured effect configuration when call() runs.
 */
final class PhotoMakeupPhotoMakeupFrameProcessingThreadLambda2 implements Callable {
    private final PhotoMakeup.PhotoMakeupFrameProcessingThread thread;
    private final ApplyEffectCtrl.Configuration configuration;

    private PhotoMakeupPhotoMakeupFrameProcessingThreadLambda2(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, ApplyEffectCtrl.Configuration configuration) {
        this.thread = photoMakeupFrameProcessingThread;
        this.configuration = configuration;
    }

    public static Callable create(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, ApplyEffectCtrl.Configuration configuration) {
        return new PhotoMakeupPhotoMakeupFrameProcessingThreadLambda2(photoMakeupFrameProcessingThread, configuration);
    }

    @Override
    public Object call() throws Exception {
        // Any exception propagates to the caller of call().
        return PhotoMakeup.PhotoMakeupFrameProcessingThread.access$6100(this.thread, this.configuration);
    }
}
