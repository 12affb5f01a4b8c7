/*
 * Default factory that builds a GPUImageRenderer by passing the given filter and flag straight to
 * its constructor.
 */
package com.torletro.clgpuimage;

final class DefaultRendererFactory implements GPUImageRenderer.RendererFactory {
    DefaultRendererFactory() {
    }

    @Override
    public GPUImageRenderer create(GPUImageFilter filter, boolean flag) {
        return new GPUImageRenderer(filter, flag);
    }
}
