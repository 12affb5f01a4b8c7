package com.torletro.clgpuimage;

/**
 * The smoothing mode and the frame orientation a SkinSmoothFilter2 is made for.
 */
public final class LiveSmoothTypes {
    public enum SmoothMode {
        LIVE_SMOOTH
    }

    public enum OrientationType {
        PORTRAIT_NATURAL
    }

    private LiveSmoothTypes() {
    }
}
