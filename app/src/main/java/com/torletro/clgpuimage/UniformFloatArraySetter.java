/*
 * Uploads the whole values array to a float-array uniform when run; the array's length sets the
 * element count.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class UniformFloatArraySetter implements Runnable {
    int location;
    float[] values;

    UniformFloatArraySetter() {
    }

    public void run() {
        GLES20.glUniform1fv(this.location, this.values.length, FloatBuffer.wrap(this.values));
    }
}
