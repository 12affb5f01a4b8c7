/*
 * Runnable that keeps an EGL context and a width and height. When it runs, it passes them to the
 * encoder controller's handler through initContext, with the last argument set to true.
 */
package com.renvivel.perfectlib.ymk.video;

import android.opengl.EGLContext;

class ContextInitTask implements Runnable {
    final int width;
    final int height;
    final EGLContext context;
    final LiveRecordingFilter.EncoderController filter;

    ContextInitTask(final LiveRecordingFilter.EncoderController filter, final EGLContext context, final int width, final int height) {
        this.filter = filter;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        filter.handler.initContext(context, width, height, true);
    }
}
