package com.torletro.clgpuimage;

/**
 * Face art of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveFaceArtFilter {

    private CLMakeupLiveFaceArtFilter() {
    }

    /** Face art data of one face for one frame, filled in by the engine. */
    public static class LiveFaceArtMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
