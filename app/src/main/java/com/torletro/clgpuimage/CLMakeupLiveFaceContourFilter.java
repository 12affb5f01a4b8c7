package com.torletro.clgpuimage;

/**
 * Face contour and highlight of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveFaceContourFilter {

    private CLMakeupLiveFaceContourFilter() {
    }

    /** Contour data of one face for one frame, filled in by the engine. */
    public static class LiveFaceContourMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
