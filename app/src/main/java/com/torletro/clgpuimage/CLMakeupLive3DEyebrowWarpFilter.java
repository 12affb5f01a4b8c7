package com.torletro.clgpuimage;

/**
 * Eyebrow warping of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLive3DEyebrowWarpFilter {

    private CLMakeupLive3DEyebrowWarpFilter() {
    }

    /** Eyebrow warp data of one face for one frame, filled in by the engine. */
    public static class LiveEyebrowWarp3DMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
