/*
 * Sets two vec2 offset uniforms on the filter when run, each with an x of 0.
 */
package com.torletro.clgpuimage;

class TexelOffsetSetter implements Runnable {
    final SkinSmoothFilter2 filter;
    final float offsetX;
    final float offsetY;

    TexelOffsetSetter(SkinSmoothFilter2 filter, float offsetX, float offsetY) {
        this.filter = filter;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void run() {
        // Both offsets are divided by offsetDivisor, so an offsetX of 3 with a divisor of 720
        // gives a y offset of about 0.0042.
        this.filter.setFloatArray(this.filter.firstOffsetLocation, new float[]{0.0f, ((float) this.offsetX) / this.filter.offsetDivisor});
        this.filter.setFloatArray(this.filter.secondOffsetLocation, new float[]{0.0f, ((float) this.offsetY) / this.filter.offsetDivisor});
    }
}
