/*
 * Runnable that puts a new bitmap into a GLBitmapHolder and clears its ready flag, so the holder
 * uploads that bitmap on its next update.
 */
package com.renvivel.perfectlib.gpuimage;

import android.graphics.Bitmap;

class BitmapUpdateTask implements Runnable {

    final GLBitmapHolder holder;
    final Bitmap bitmap;

    BitmapUpdateTask(GLBitmapHolder holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        holder.bitmap = bitmap;
        holder.textureReady = false;
    }
}
