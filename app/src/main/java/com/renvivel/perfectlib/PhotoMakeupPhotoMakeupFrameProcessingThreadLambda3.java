/*
 * Task that applies one pupil distance on the frame thread by calling setPupilDistanceOnGl with
 * the value captured when the task was created; the value is stored as given, with no range check
 * here.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupPhotoMakeupFrameProcessingThreadLambda3 implements Runnable {
    private final PhotoMakeup.PhotoMakeupFrameProcessingThread thread;
    private final float value;

    private PhotoMakeupPhotoMakeupFrameProcessingThreadLambda3(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, float f) {
        this.thread = photoMakeupFrameProcessingThread;
        this.value = f;
    }

    public static Runnable create(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread, float f) {
        return new PhotoMakeupPhotoMakeupFrameProcessingThreadLambda3(photoMakeupFrameProcessingThread, f);
    }

    @Override
    public void run() {
        this.thread.setPupilDistanceOnGl(this.value);
    }
}
