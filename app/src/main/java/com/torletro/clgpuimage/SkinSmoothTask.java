package com.torletro.clgpuimage;

/**
 * Runnable that calls SkinSmoothFilter.access$6100 on the given filter when run.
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
        SkinSmoothFilter.access$6100(this.filter);
    }
}
