/*
 * Task run for one frame on the photo frame-processing thread to prepare a still image for
 * rendering. It initialises the eye model, selects face index 0, resets rotation and mirroring,
 * and then loads the frame's YUV data into the renderer.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.torletro.clgpuimage.Rotation;

final class PhotoMakeupPhotoMakeupFrameProcessingThreadLambda1 implements Runnable {
    private final PhotoMakeup.PhotoMakeupFrameProcessingThread thread;
    private final FrameProcessingThread.Frame frame;

    private PhotoMakeupPhotoMakeupFrameProcessingThreadLambda1(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, FrameProcessingThread.Frame frame) {
        this.thread = photoMakeupFrameProcessingThread;
        this.frame = frame;
    }

    public static Runnable create(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, FrameProcessingThread.Frame frame) {
        return new PhotoMakeupPhotoMakeupFrameProcessingThreadLambda1(photoMakeupFrameProcessingThread, frame);
    }

    @Override
    public void run() {
        this.thread.liveMakeupCtrl.initEyeModel();
        // The face index is set before the frame is loaded, so the renderer receives the frame
        // with index 0 already selected.
        this.thread.liveMakeupCtrl.filter.setFaceIndex(0);
        // NORMAL rotation with both flips false leaves the image unrotated and unmirrored,
        // whatever state a previous frame left behind.
        this.thread.renderer.setRotationAndFlip(Rotation.NORMAL, false, false);
        this.thread.renderer.setYuvFrame(this.frame.toYuvBuffer(), null);
    }
}
