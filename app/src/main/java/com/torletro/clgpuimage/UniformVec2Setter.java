/*
 * Uploads values as a single vec2 uniform at location when run; only the first two floats are
 * read.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class UniformVec2Setter implements Runnable {
    final int location;
    final float[] values;

    UniformVec2Setter(GPUImageFilter filter, int location, float[] values) {
        this.location = location;
        this.values = values;
    }

    public void run() {
        GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(this.values));
    }
}
