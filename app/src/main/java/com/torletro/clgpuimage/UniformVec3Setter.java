/*
 * Uploads values as a single vec3 uniform at location when run; only the first three floats are
 * read.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class UniformVec3Setter implements Runnable {
    final int location;
    final float[] values;

    UniformVec3Setter(GPUImageFilter filter, int location, float[] values) {
        this.location = location;
        this.values = values;
    }

    public void run() {
        GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.values));
    }
}
