package com.torletro.clgpuimage;

/**
 * Told when a filter has new content and the view should draw again.
 */
public interface RenderRequestListener {
    void requestRender();
}
