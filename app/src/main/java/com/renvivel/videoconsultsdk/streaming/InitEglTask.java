/*
 * Passes the EGL context current on the running thread to the filter's sink, if one is set; it
 * must run on the GL thread.
 */
package com.renvivel.videoconsultsdk.streaming;

import android.opengl.EGL14;

final class InitEglTask implements Runnable {
    private final StreamingMakeupFilter filter;

    InitEglTask(final StreamingMakeupFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        if (filter.sink != null) {
            filter.sink.initEgl(EGL14.eglGetCurrentContext());
        }
    }
}
