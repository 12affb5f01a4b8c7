package com.torletro.clgpuimage;

/**
 * Eye contacts of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveEyeContactFilter {

    private CLMakeupLiveEyeContactFilter() {
    }

    /** Eye contact data of one face for one frame, filled in by the engine. */
    public static class LiveEyeContactMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
