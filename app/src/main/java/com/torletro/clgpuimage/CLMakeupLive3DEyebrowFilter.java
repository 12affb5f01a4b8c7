package com.torletro.clgpuimage;

/**
 * 3D eyebrows of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLive3DEyebrowFilter {

    private CLMakeupLive3DEyebrowFilter() {
    }

    /** 3D eyebrow data of one face for one frame, filled in by the engine. */
    public static class LiveEyebrow3DMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
