/*
 * Renders one configured still frame off-screen and returns it as a Bitmap. It clears pending GL
 * errors, applies the configuration, processes the thread's pending frame, draws into the pixel
 * buffer and reads the result back. GL errors are checked after configuring and again after
 * drawing.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.common.opengl.GLMoreUtils;
import android.graphics.Bitmap;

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
        GLMoreUtils.drainGlErrors("[applyConfiguration] before apply");
        this.configuration.apply();
        PhotoMakeup.PhotoMakeupFrameProcessingThread.checkGlError("[applyConfiguration] configure");
        this.thread.liveMakeupCtrl.processFrame(this.thread.pendingFrame.get());
        this.thread.pixelBuffer.drawFrame();
        PhotoMakeup.PhotoMakeupFrameProcessingThread.checkGlError("[applyConfiguration] update");
        final Bitmap bitmap = this.thread.pixelBuffer.getBitmapUnchecked(false);
        // Scales the readback to the thread's frame size when they differ; for example, a 1024x768
        // readback with a 1000x750 frame becomes 1000x750, while an equal size returns the buffer
        // bitmap as is.
        if (bitmap.getWidth() != this.thread.frameWidth || bitmap.getHeight() != this.thread.frameHeight) {
            return Bitmap.createScaledBitmap(bitmap, this.thread.frameWidth, this.thread.frameHeight, true);
        }
        return bitmap;
    }
}
