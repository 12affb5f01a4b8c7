package com.torletro.clgpuimage;

/**
 * Holds the scale types the renderer knows for camera YUV buffers.
 */
public final class GPUImage {

    public enum ScaleType {
        CENTER_INSIDE_CAMERA_YUV_BUFFER, CENTER_CROP_CAMERA_YUV_BUFFER, FIT_XY_CAMERA_YUV_BUFFER
    }

    private GPUImage() {
    }
}
