package com.torletro.clgpuimage;

import android.opengl.GLES20;

/**
 * Deferred upload of one int uniform. The filter argument is not kept.
 */
class UniformIntSetter implements Runnable {
    final int location;
    final int value;

    UniformIntSetter(GPUImageFilter filter, int location, int value) {
        this.location = location;
        this.value = value;
    }

    public void run() {
        GLES20.glUniform1i(this.location, this.value);
    }
}
