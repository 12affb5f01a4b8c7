/*
 * Deletes the renderer's output texture when run and sets it to -1, so the next loadTexture call
 * creates a fresh texture.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class TextureDeleteTask implements Runnable {
    final GPUImageRenderer renderer;

    TextureDeleteTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        GLES20.glDeleteTextures(1, new int[]{this.renderer.outputTexture}, 0);
        this.renderer.outputTexture = -1;
    }
}
