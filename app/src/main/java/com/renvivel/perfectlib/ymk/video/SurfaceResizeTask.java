/*
 * Runnable that resizes the recording path. It picks a size, aligns it with alignDown16, hands it
 * to the encoder thread together with the EGL context current on the running thread, then
 * reapplies the filter's rotation and rebuilds its render targets.
 */
package com.renvivel.perfectlib.ymk.video;

import android.opengl.EGL14;
import android.opengl.EGLContext;

class SurfaceResizeTask implements Runnable {
    final LiveRecordingFilter filter;
    final int width, height;

    SurfaceResizeTask(final LiveRecordingFilter filter, final int width, final int height) {
        this.filter = filter;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Fall back to the filter's default size unless both requested dimensions are positive
        final int actualWidth = width > 0 && height > 0 ? width : filter.defaultWidth;
        // Example: a request of 1280x0 uses defaultWidth by defaultHeight for both dimensions, not
        // 1280 with a default height.
        final int actualHeight = width > 0 && height > 0 ? height : filter.defaultHeight;
        final int videoWidth = LiveRecordingFilter.alignDown16(actualWidth);
        final int videoHeight = LiveRecordingFilter.alignDown16(actualHeight);
        // This takes whatever context is current on the thread running the task. If no context is
        // current there, EGL returns EGL_NO_CONTEXT.
        EGLContext context = EGL14.eglGetCurrentContext();
        filter.encoderController.runOnEncoderThread(videoWidth, videoHeight, context);
        filter.setRotationAngle(filter.rotation);
        filter.createRenderTargets();
    }
}
