/*
 * Consumer that takes the frame stored earlier in the shared reference and sends it to the frame
 * thread for processing at the original bitmap's size. It then records that frame as the owner's
 * current frame and copies its dimensions onto the controller.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class PhotoMakeupLambda8 implements Consumer {
    private final PhotoMakeup makeup;
    private final AtomicReference reference;
    private final Bitmap bitmap;

    private PhotoMakeupLambda8(PhotoMakeup photoMakeup, AtomicReference atomicReference, Bitmap bitmap) {
        this.makeup = photoMakeup;
        this.reference = atomicReference;
        this.bitmap = bitmap;
    }

    public static Consumer create(PhotoMakeup photoMakeup, AtomicReference atomicReference, Bitmap bitmap) {
        return new PhotoMakeupLambda8(photoMakeup, atomicReference, bitmap);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The frame is read from the reference and the emitted value is ignored, so the reference
        // must already hold a frame; a null one fails at the latest when its width is read.
        final FrameProcessingThread.Frame image = (FrameProcessingThread.Frame) this.reference.get();
        this.makeup.frameThread.processFrame(image, this.bitmap.getWidth(), this.bitmap.getHeight());
        // The current frame and the controller's size are set only after processFrame has been
        // handed the frame.
        this.makeup.frame = image;
        this.makeup.liveMakeupCtrl.frameWidth = image.width;
        this.makeup.liveMakeupCtrl.frameHeight = image.height;
    }
}
