/*
 * Sets up the LIVE_SMOOTH parent in natural portrait orientation, applying one strength, such as
 * 50 as 50.0f, to both smoothing and whitening, and queues a default HairDyeData through
 * runOnDraw.
 */
package com.torletro.clgpuimage;

public final class SkinSmoothFilter extends SkinSmoothFilter2 {
    public SkinSmoothFilter(int strength) {
        super(LiveSmoothTypes.SmoothMode.LIVE_SMOOTH, null, LiveSmoothTypes.OrientationType.PORTRAIT_NATURAL);
        float level = (float) strength;
        setSmoothLevel(level);
        setWhitenLevel(level);
        runOnDraw(() -> setHairDyeData(new CLMakeupLiveHairDyeFilter.HairDyeData()));
    }
}
