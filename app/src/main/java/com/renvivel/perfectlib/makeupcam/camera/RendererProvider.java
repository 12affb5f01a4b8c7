/*
 * Declares one method through which an implementor supplies its GPUImageRenderer.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.GPUImageRenderer;

public interface RendererProvider
{
    GPUImageRenderer getRenderer();
}
