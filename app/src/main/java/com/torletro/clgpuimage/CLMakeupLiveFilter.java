package com.torletro.clgpuimage;

/**
 * The live makeup filter. Holds the per-frame metadata types its sub-filters share.
 */
public class CLMakeupLiveFilter extends GPUImageFilter {

    /**
     * Darkest and brightest RGB of the face region, which the sub-filters use to fit their colours
     * to the frame's lighting.
     */
    public static class LiveDynamicRangeMetadata {
        public float[] min_rgb = new float[3];
        public float[] max_rgb = new float[3];

        public void Copy(final LiveDynamicRangeMetadata other) {
            System.arraycopy(other.min_rgb, 0, min_rgb, 0, min_rgb.length);
            System.arraycopy(other.max_rgb, 0, max_rgb, 0, max_rgb.length);
        }
    }
}
