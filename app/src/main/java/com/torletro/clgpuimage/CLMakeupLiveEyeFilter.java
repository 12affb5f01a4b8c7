package com.torletro.clgpuimage;

/**
 * Eye makeup (shadow, liner, lashes) of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveEyeFilter {

    private CLMakeupLiveEyeFilter() {
    }

    /** Eye makeup data of one eye of one face for one frame, filled in by the engine. */
    public static class LiveEyeMakeupMetadata {
        public byte[] data;
        public boolean enabled;
    }
}
