/*
 * Turns an input Bitmap into a YUV frame. It trims the size to even-friendly dimensions, tells the
 * info-init listener which bitmap is actually used, builds the frame from it, and stores that
 * frame in the shared reference before returning it.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.perfectlib.makeupcam.utility.CameraUtils;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

final class PhotoMakeupLambda6 implements Function {
    private final PhotoMakeup makeup;
    private final AtomicReference reference;

    private PhotoMakeupLambda6(PhotoMakeup photoMakeup, AtomicReference atomicReference) {
        this.makeup = photoMakeup;
        this.reference = atomicReference;
    }

    public static Function create(PhotoMakeup photoMakeup, AtomicReference atomicReference) {
        return new PhotoMakeupLambda6(photoMakeup, atomicReference);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final Bitmap bitmap = (Bitmap) obj;
        // Clearing the low two bits makes the width a multiple of 4; for example, 1023 becomes
        // 1020.
        final int width = bitmap.getWidth() & ~3;
        // Clearing the low bit rounds the height down to even; for example, 767 becomes 766.
        final int height = bitmap.getHeight() & ~1;
        // A scaled copy is made only when trimming changed a dimension; otherwise the input bitmap
        // is used as is.
        final Bitmap targetBitmap = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        this.makeup.infoInitListener.onInit(targetBitmap);
        final FrameProcessingThread.Frame imageFrame = CameraUtils.PictureTaken.createFrame(
                CameraUtils.PictureTaken.bitmapToYuv(targetBitmap, targetBitmap != bitmap), width, height);
        // The frame is stored so that a later step can read it back from the reference.
        this.reference.set(imageFrame);
        return imageFrame;
    }
}
