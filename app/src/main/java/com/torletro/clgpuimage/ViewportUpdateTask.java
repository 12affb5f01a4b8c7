/*
 * Reacts to a change in surface size when run. Camera YUV scale types leave all sizing to the
 * renderer's updateSizes and return early, skipping the viewport call. Other scale types resize
 * the filter and set the GL viewport to the full surface.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class ViewportUpdateTask implements Runnable {
    final GPUImageRenderer renderer;

    ViewportUpdateTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        if (this.renderer.scaleType == GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER || this.renderer.scaleType == GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER || this.renderer.scaleType == GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER) {
            this.renderer.updateSizes();
            return;
        }
        // Without a filter, only the viewport changes.
        if (this.renderer.filter != null) {
            this.renderer.filter.setOutputSize(this.renderer.surfaceWidth, this.renderer.surfaceHeight);
            this.renderer.filter.onInputSizeChanged(this.renderer.outputWidth, this.renderer.outputHeight);
        }
        GLES20.glViewport(0, 0, this.renderer.surfaceWidth, this.renderer.surfaceHeight);
    }
}
