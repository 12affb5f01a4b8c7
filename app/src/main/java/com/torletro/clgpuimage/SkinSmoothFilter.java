package com.torletro.clgpuimage;

public final class SkinSmoothFilter extends ParamTarget {
    /**
     * Strength sets both the smooth and whiten levels; hair-dye data is deferred via runOnDraw.
     */
    public SkinSmoothFilter(int strength) {
        super(ImageProcessor.Options.LIVE_SMOOTH, null, ImageProcessor.Preset.PORTRAIT_NATURAL);
        float level = (float) strength;
        setSmoothLevel(level);
        setWhitenLevel(level);
        runOnDraw(() -> setHairDyeData(new CLMakeupLiveHairDyeFilter.HairDyeData()));
    }
}
