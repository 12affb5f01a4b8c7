package com.torletro.clgpuimage;

/**
 * Blush of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveBlushFilter {

    private CLMakeupLiveBlushFilter() {
    }

    /** Blush data of one face for one frame, filled in by the engine. */
    public static class LiveBlushMakeupdata {
        public byte[] data;
        public boolean enabled;
    }
}
