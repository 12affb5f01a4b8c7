/*
 * Copies four float components into the renderer's background color array when run, so the change
 * takes effect on whichever thread runs the task.
 */
package com.torletro.clgpuimage;

class BackgroundColorTask implements Runnable {
    float component0;
    float component1;
    float component2;
    float component3;
    GPUImageRenderer renderer;

    BackgroundColorTask() {
    }

    public void run() {
        this.renderer.backgroundColor[0] = this.component0;
        this.renderer.backgroundColor[1] = this.component1;
        this.renderer.backgroundColor[2] = this.component2;
        this.renderer.backgroundColor[3] = this.component3;
    }
}
