/*
 * Wraps a GLSurfaceView as a RenderAction whose execute asks GPUImageRenderer to request a render
 * of that view.
 */
package com.torletro.clgpuimage;

import android.opengl.GLSurfaceView;

final class GlSurfaceViewRequester implements RenderAction {
    private final GLSurfaceView view;

    private GlSurfaceViewRequester(GLSurfaceView surfaceView) {
        view = surfaceView;
    }

    /**
     * Instances come only from this factory, since the constructor is private.
     */
    public static RenderAction create(GLSurfaceView surfaceView) {
        return new GlSurfaceViewRequester(surfaceView);
    }

    @Override
    public void execute() {
        GPUImageRenderer.requestViewRender(view);
    }
}
