package com.torletro.clgpuimage;

/**
 * Lipstick of the live makeup: its blend modes and the per-frame lipstick data the engine fills
 * in (laid out as {@link CLMakeupLiveLiplinerFilter.LiplinerData}).
 */
public final class CLMakeupLiveLipStickFilter {

    private CLMakeupLiveLipStickFilter() {
    }

    /** How the lipstick colour is blended with the lips. */
    public enum BlendMode {
        THICK,
        BRIGHT,
        GLOSS,
        HIGH_GLOSS,
        WET_PEARLIZED,
        METALLIC,
        HOLOGRAPHIC
    }

    /** Lipstick data of one face for one frame, filled in by the engine. */
    public static class LipstickData {
        public LipstickData() {
            m_blend_weight_and_lvel_map = new byte[256 * 4];
        }

        public byte[] m_mouth_mask_data;
        public int m_mask_width;
        public int m_mask_height;

        public int m_roi_x;
        public int m_roi_y;
        public int m_roi_width;
        public int m_roi_height;

        public int m_background_image_width;
        public int m_background_image_height;

        public byte[] m_blend_weight_and_lvel_map;

        public int m_rotation;
        public boolean m_is_flipped;

        public int m_color_b;
        public int m_color_g;
        public int m_color_r;
    }
}
