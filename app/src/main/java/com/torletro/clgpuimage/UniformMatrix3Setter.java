/*
 * Uploads values as one untransposed 3x3 matrix uniform when run, reading nine floats from index
 * 0.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class UniformMatrix3Setter implements Runnable {
    int location;
    float[] values;

    UniformMatrix3Setter() {
    }

    public void run() {
        GLES20.glUniformMatrix3fv(this.location, 1, false, this.values, 0);
    }
}
