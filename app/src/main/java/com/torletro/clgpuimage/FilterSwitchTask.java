/*
 * Swaps the renderer's active filter when run. The old filter is destroyed, and the new one is
 * initialized, given the scale type and bound as the current program. Its output size then comes
 * from either the image or the surface, and any filter listener is told last.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class FilterSwitchTask implements Runnable {
    final GPUImageFilter filter;
    final GPUImageRenderer renderer;

    FilterSwitchTask(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    public void run() {
        GPUImageFilter oldFilter = this.renderer.filter;
        this.renderer.filter = this.filter;
        // The old filter is destroyed only after the field has been replaced, and a null old
        // filter is skipped.
        if (oldFilter != null) {
            oldFilter.destroy();
        }
        this.renderer.filter.init();
        this.renderer.filter.setScaleType(this.renderer.scaleType);
        GLES20.glUseProgram(this.renderer.filter.getProgram());
        if (this.renderer.scaleType == GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER || this.renderer.scaleType == GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER || this.renderer.scaleType == GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER) {
            // For camera YUV buffers turned a quarter turn, width and height swap, so a 640x480
            // image gives an output size of 480x640.
            if (this.renderer.rotation == Rotation.ROTATION_270 || this.renderer.rotation == Rotation.ROTATION_90) {
                this.renderer.filter.setOutputSize(this.renderer.imageHeight, this.renderer.imageWidth);
            } else {
                this.renderer.filter.setOutputSize(this.renderer.imageWidth, this.renderer.imageHeight);
            }
        } else {
            // Other scale types size output to the surface and report the renderer's output size
            // as the filter's input size.
            this.renderer.filter.setOutputSize(this.renderer.surfaceWidth, this.renderer.surfaceHeight);
            this.renderer.filter.onInputSizeChanged(this.renderer.outputWidth, this.renderer.outputHeight);
        }
        if (this.renderer.filterListener != null) {
            this.renderer.filterListener.onFilterChanged(this.filter);
        }
    }
}
