package com.torletro.clgpuimage;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Ties a {@link GPUImageRenderer} to the GL surface it draws on, and holds the scale types the
 * renderer knows for camera YUV buffers.
 */
public final class GPUImage {

    public enum ScaleType {
        CENTER_INSIDE_CAMERA_YUV_BUFFER, CENTER_CROP_CAMERA_YUV_BUFFER, FIT_XY_CAMERA_YUV_BUFFER
    }

    private final GPUImageRenderer renderer;

    /**
     * A renderer drawing through a plain filter until another filter is set.
     */
    public GPUImage(Context context) {
        renderer = GPUImageRenderer.create(new GPUImageFilter());
    }

    /**
     * Makes the view draw with this renderer (OpenGL ES 2), redrawing only when asked to.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
        view.setEGLContextClientVersion(2);
        view.setRenderer(renderer);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        renderer.setSurfaceView(view);
    }

    public GPUImageRenderer getRenderer() {
        return renderer;
    }
}
