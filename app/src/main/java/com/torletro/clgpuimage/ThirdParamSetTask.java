/*
 * Writes one float into the filter's third parameter uniform when run, through setFloat on the
 * stored filter.
 */
package com.torletro.clgpuimage;

class ThirdParamSetTask implements Runnable {
    final SkinSmoothFilter2 renderer;
    final float value;

    ThirdParamSetTask(SkinSmoothFilter2 filter, float value) {
        this.renderer = filter;
        this.value = value;
    }

    public void run() {
        this.renderer.setFloat(this.renderer.thirdParamLocation, this.value);
    }
}
