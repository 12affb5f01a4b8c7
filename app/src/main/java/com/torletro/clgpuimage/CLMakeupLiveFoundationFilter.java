package com.torletro.clgpuimage;

/**
 * Foundation of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveFoundationFilter {

    private CLMakeupLiveFoundationFilter() {
    }

    /** Foundation data of one face for one frame, filled in by the engine. */
    public static class LiveFoundationData {
        public byte[] data;
        public boolean enabled;
    }

    /** Foundation mesh of one face for one frame, filled in by the engine. */
    public static class LiveFoundationMeshData {
        public byte[] data;
        public boolean enabled;
    }
}
