package com.torletro.clgpuimage;

import android.opengl.GLES20;

/**
 * Deferred upload of one float uniform. The filter argument is not kept.
 */
class UniformFloatSetter implements Runnable {
    final int location;
    final float value;

    UniformFloatSetter(GPUImageFilter filter, int location, float value) {
        this.location = location;
        this.value = value;
    }

    public void run() {
        GLES20.glUniform1f(this.location, this.value);
    }
}
