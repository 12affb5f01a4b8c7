package com.torletro.clgpuimage;

/**
 * Runnable that gives the filter fresh hair-dye data when run.
 */
final class SkinSmoothTask implements Runnable {
    private final SkinSmoothFilter filter;

    private SkinSmoothTask(SkinSmoothFilter skinSmoothFilter) {
        this.filter = skinSmoothFilter;
    }

    public static Runnable create(SkinSmoothFilter skinSmoothFilter) {
        return new SkinSmoothTask(skinSmoothFilter);
    }

    public void run() {
        this.filter.setHairDyeData(new CLMakeupLiveHairDyeFilter.HairDyeData());
    }
}
