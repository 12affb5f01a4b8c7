package com.torletro.clgpuimage;

/**
 * Face distortion of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveFaceDistortionFilter {

    private CLMakeupLiveFaceDistortionFilter() {
    }

    /** Distortion data of one face for one frame, filled in by the engine. */
    public static class LiveFaceDistortionMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
