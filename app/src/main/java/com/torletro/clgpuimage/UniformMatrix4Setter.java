/*
 * Uploads values as one untransposed 4x4 matrix uniform when run, reading sixteen floats from
 * index 0.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

class UniformMatrix4Setter implements Runnable {
    int location;
    float[] values;

    UniformMatrix4Setter() {
    }

    public void run() {
        GLES20.glUniformMatrix4fv(this.location, 1, false, this.values, 0);
    }
}
