/*
 * Writes one float into the filter's first parameter uniform when run, through setFloat on the
 * stored filter.
 */
package com.torletro.clgpuimage;

class FirstParamSetTask implements Runnable {
    final SkinSmoothFilter2 renderer;
    final float value;

    FirstParamSetTask(SkinSmoothFilter2 filter, float value) {
        this.renderer = filter;
        this.value = value;
    }

    public void run() {
        this.renderer.setFloat(this.renderer.firstParamLocation, this.value);
    }
}
