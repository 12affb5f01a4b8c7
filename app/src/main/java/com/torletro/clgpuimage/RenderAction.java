/*
 * Callback with no arguments and no result, used to trigger a render.
 */
package com.torletro.clgpuimage;

@FunctionalInterface
public interface RenderAction {
    void execute();
}
