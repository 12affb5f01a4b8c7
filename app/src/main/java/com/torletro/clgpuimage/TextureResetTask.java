/*
 * Deletes the renderer's input and UV textures when run, then passes the current image size to the
 * filter helper and rebuilds the buffers.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class TextureResetTask implements Runnable {
    final GPUImageRenderer renderer;

    TextureResetTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        // Each id is deleted only if it is set, then reset to -1, the value that GlUtil's upload
        // helpers take as a request for a new texture.
        if (this.renderer.inputTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.renderer.inputTexture}, 0);
            this.renderer.inputTexture = -1;
        }
        if (this.renderer.inputUvTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.renderer.inputUvTexture}, 0);
            this.renderer.inputUvTexture = -1;
        }
        this.renderer.filterHelper.onImageSizeChanged(this.renderer.imageWidth, this.renderer.imageHeight);
        this.renderer.updateBuffers();
    }
}
