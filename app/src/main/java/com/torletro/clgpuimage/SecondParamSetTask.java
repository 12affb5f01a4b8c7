/*
 * Writes one float into the filter's second parameter uniform when run, through setFloat on the
 * stored filter.
 */
package com.torletro.clgpuimage;

class SecondParamSetTask implements Runnable {
    final SkinSmoothFilter2 renderer;
    final float value;

    SecondParamSetTask(SkinSmoothFilter2 filter, float value) {
        this.renderer = filter;
        this.value = value;
    }

    public void run() {
        this.renderer.setFloat(this.renderer.secondParamLocation, this.value);
    }
}
