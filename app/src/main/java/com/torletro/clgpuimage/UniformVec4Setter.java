/*
 * Uploads values as one vec4 uniform when run; location and values must be set on the fields after
 * construction.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class UniformVec4Setter implements Runnable {
    int location;
    float[] values;

    UniformVec4Setter() {
    }

    public void run() {
        GLES20.glUniform4fv(this.location, 1, FloatBuffer.wrap(this.values));
    }
}
