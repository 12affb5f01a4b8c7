/*
 * Callable that checks it is on a worker thread and then runs face analysis for one captured frame
 * through the owner's live makeup controller, returning the controller's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;

import java.util.concurrent.Callable;

final class PhotoMakeupLambda11 implements Callable {
    private final PhotoMakeup makeup;
    private final FrameProcessingThread.Frame frame;

    private PhotoMakeupLambda11(PhotoMakeup photoMakeup, FrameProcessingThread.Frame frame) {
        this.makeup = photoMakeup;
        this.frame = frame;
    }

    public static Callable create(PhotoMakeup photoMakeup, FrameProcessingThread.Frame frame) {
        return new PhotoMakeupLambda11(photoMakeup, frame);
    }

    @Override
    public Object call() throws Exception {
        // This check comes first, so analysis never starts when the task is scheduled on the wrong
        // thread.
        PerfectLib.checkWorkerThread();
        return this.makeup.liveMakeupCtrl.analyzeFaces(this.frame);
    }
}
