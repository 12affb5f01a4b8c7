/*
 * Base filter that adds an on/off flag, off at first, for subclasses and callers to check; both
 * constructors pass straight to GPUImageFilter.
 */
package com.torletro.clgpuimage;

public class CLMakeupLivePluginFilter extends GPUImageFilter {
    protected boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public CLMakeupLivePluginFilter() {
        super();
    }

    public CLMakeupLivePluginFilter(String vertex_shader, String frag_shader) {
        super(vertex_shader, frag_shader);
    }
}
