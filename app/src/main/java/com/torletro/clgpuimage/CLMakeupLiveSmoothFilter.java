package com.torletro.clgpuimage;

/**
 * Skin smoothing of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveSmoothFilter {

    private CLMakeupLiveSmoothFilter() {
    }

    /** Smoothing data of one face for one frame, filled in by the engine. */
    public static class LiveSmoothMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
