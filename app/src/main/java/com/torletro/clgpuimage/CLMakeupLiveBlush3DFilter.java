package com.torletro.clgpuimage;

/**
 * 3D blush of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveBlush3DFilter {

    private CLMakeupLiveBlush3DFilter() {
    }

    /** 3D blush data of one face for one frame, filled in by the engine. */
    public static class LiveBlush3DMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
