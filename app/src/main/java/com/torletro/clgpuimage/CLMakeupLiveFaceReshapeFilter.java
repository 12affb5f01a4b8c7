package com.torletro.clgpuimage;

/**
 * Face reshape of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveFaceReshapeFilter {

    private CLMakeupLiveFaceReshapeFilter() {
    }

    /** Reshape data of one face for one frame, filled in by the engine. */
    public static class LiveFaceReshapeMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
