/*
 * Calls the renderer's updateBuffers when run, so rebuilding the buffers can be queued as a task.
 */
package com.torletro.clgpuimage;

class RendererRefreshTask implements Runnable {
    final GPUImageRenderer renderer;

    RendererRefreshTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        this.renderer.updateBuffers();
    }
}
