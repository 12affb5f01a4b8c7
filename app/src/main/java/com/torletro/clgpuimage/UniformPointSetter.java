/*
 * Copies the point's x and y into a new array when run and uploads them as one vec2 uniform, so
 * the point's values at run time are the ones used.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

class UniformPointSetter implements Runnable {
    final PointF point;
    final int location;

    UniformPointSetter(GPUImageFilter filter, PointF point, int location) {
        this.point = point;
        this.location = location;
    }

    public void run() {
        float[] values = new float[2];
        values[0] = this.point.x;
        values[1] = this.point.y;
        GLES20.glUniform2fv(this.location, 1, values, 0);
    }
}
