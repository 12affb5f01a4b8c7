/*
 * Uploads a bitmap into the renderer's output texture when run, then records the bitmap's size and
 * rebuilds the renderer's buffers to match the new image.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;

class BitmapUploadTask implements Runnable {
    final Bitmap bitmap;
    final boolean recycleBitmap;
    final GPUImageRenderer renderer;

    BitmapUploadTask(GPUImageRenderer renderer, Bitmap bitmap, boolean recycleBitmap) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycleBitmap = recycleBitmap;
    }

    public void run() {
        // Odd widths are padded by one pixel before upload
        Bitmap bitmap = this.bitmap.getWidth() % 2 == 1 ? Bitmap.createScaledBitmap(this.bitmap, this.bitmap.getWidth() + 1, this.bitmap.getHeight(), false) : null;
        // Passing the current outputTexture lets loadTexture create a texture when it is -1 or
        // overwrite it otherwise; with recycleBitmap set, the original is recycled there only when
        // no padded copy was made.
        this.renderer.outputTexture = GlUtil.loadTexture(bitmap != null ? bitmap : this.bitmap, this.renderer.outputTexture, this.recycleBitmap);
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Sizes come from the original bitmap, so a 7-pixel-wide image records width 7 although 8
        // columns were uploaded.
        this.renderer.imageWidth = this.bitmap.getWidth();
        this.renderer.imageHeight = this.bitmap.getHeight();
        this.renderer.updateBuffers();
    }
}
