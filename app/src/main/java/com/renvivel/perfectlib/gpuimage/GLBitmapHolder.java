/*
 * Keeps one bitmap and the OpenGL texture made from it. setBitmap only queues a BitmapUpdateTask;
 * reset and getUpdatedTextureId later run the newest queued task and then load the bitmap into the
 * texture. Those calls and release issue GL commands, so they belong on the thread that has the GL
 * context current.
 */
package com.renvivel.perfectlib.gpuimage;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.GlUtil;
import com.renvivel.common.debug.opengl.GLES20DebugWrapper;
import com.renvivel.common.opengl.GLMoreUtils;
import com.renvivel.common.utility.Bitmaps;

import java.util.concurrent.atomic.AtomicReference;

public final class GLBitmapHolder {
    /**
     * Holds only the newest request: each setBitmap overwrites the previous one, and
     * getAndSet(null) takes it at most once.
     */
    private final AtomicReference<Runnable> pendingTask = new AtomicReference<>();
    Bitmap bitmap;
    boolean textureReady;
    /**
     * -1 is the holder's mark for "no texture", checked by release and by GLImageBlender.draw2.
     */
    private int textureId = -1;

    private void applyPendingUpdates() {

        final Runnable pt = pendingTask.getAndSet(null);
        if (pt != null) {
            pt.run();
        }
        if (textureReady) {
            return;
        }

        if (bitmap != null) {
            // Passes the current id in; a null bitmap skips loading and leaves the id unchanged,
            // so it stays -1 if no bitmap was ever loaded.
            textureId = GlUtil.loadTexture(bitmap, textureId, false);
            GLMoreUtils.checkGlErrors("GLBitmapHolder.loadTexture");
        }
    }

    private void resetTexture() {
        textureId = -1;
        textureReady = false;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setBitmap(Bitmap bitmap) {
        pendingTask.set(new BitmapUpdateTask(this, bitmap));
    }

    /**
     * Forgets the id without deleting the GL texture, then uploads the current bitmap under
     * whatever id loadTexture returns.
     */
    public void reset() {
        resetTexture();
        applyPendingUpdates();
    }

    public int getUpdatedTextureId() {
        applyPendingUpdates();
        return getTextureId();
    }

    /**
     * Deletes the texture only when an id exists, then marks the holder empty so a later release
     * does nothing.
     */
    public void release() {
        if (textureId != -1) {
            GLES20DebugWrapper.deleteTextures(1, new int[]{textureId}, 0);
        }
        resetTexture();
    }

    @Override
    public String toString() {
        return "GLBitmapHolder@" + Integer.toHexString(hashCode()) + " [bitmap=" + Bitmaps.describe(bitmap) + ", texture=" + textureId + "]";
    }
}
