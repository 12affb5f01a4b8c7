/*
 * Delivers the stored YUV buffer to the stored listener's onFrameAvailable callback when run, so
 * the callback happens on whichever thread runs it.
 */
package com.torletro.clgpuimage;

class FrameAvailableNotifier implements Runnable {
    final GPUImageRenderer.OnFrameAvailableListener listener;
    final GPUImageRenderer.YUVBuffer buffer;

    FrameAvailableNotifier(GPUImageRenderer renderer, GPUImageRenderer.OnFrameAvailableListener listener, GPUImageRenderer.YUVBuffer buffer) {
        this.listener = listener;
        this.buffer = buffer;
    }

    public void run() {
        this.listener.onFrameAvailable(this.buffer);
    }
}
