/*
 * Holds per-frame engine parameters that are copied out of a LiveSettingCtrl whenever update() is
 * called. Each subclass keeps its own copy so readers do not query the settings themselves.
 * Eyebrow replaces a whole volatile Setting reference, so a reader sees either the old object or
 * the new one. Reshape rewrites its intensities array in place, one slot per entry of MODES.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

/**
 * Parameters the engine takes per frame, read from the live settings by update().
 */
public abstract class LiveParameters {
    final LiveSettingCtrl settingCtrl;

    LiveParameters(LiveSettingCtrl settingCtrl) {
        this.settingCtrl = settingCtrl;
    }

    /**
     * Pulls the current values from settingCtrl into this object's fields.
     */
    public abstract void update();

    /** Eyebrow shape and colour. */
    public static final class Eyebrow extends LiveParameters {
        /**
         * Holds DEFAULT until the first update.
         */
        private volatile Setting setting = Setting.DEFAULT;

        public Eyebrow(LiveSettingCtrl settingCtrl) {
            super(settingCtrl);
        }

        @Override
        public void update() {
            setting = settingCtrl.getEyebrowSetting();
        }

        public Setting getSetting() {
            return setting;
        }

        /** One eyebrow look: its shape change, colour and the sliders of the eyebrow panel. */
        public static final class Setting {
            /**
             * Shared starting value with empty shape arrays and all sliders at zero.
             */
            public static final Setting DEFAULT = new Setting();

            /**
             * Starts as an empty array rather than null, so length checks work before any shape is
             * set.
             */
            public float[] originalShape = new float[0];
            public float[] targetShape = new float[0];
            public int intensity;
            public int color;
            public int thickness;
            public int curvature;
            public int definition;
            public int positionX;
            public int positionY;
            public int archHeight;
            public int tailLength;
            public int headWidth;
            public int brightness;
            public int density;
            public int length;
            public int headLength;
            public int tilt;
            public boolean blend;
            public boolean mirror;

            public int getBrightness() {
                return brightness;
            }

            public int getDensity() {
                return density;
            }

            public int getLength() {
                return length;
            }

            /**
             * The X offset is stored in positionX; getOffsetY likewise reads positionY.
             */
            public int getOffsetX() {
                return positionX;
            }

            public int getOffsetY() {
                return positionY;
            }

            public int getTailLength() {
                return tailLength;
            }

            public int getHeadLength() {
                return headLength;
            }

            public int getTilt() {
                return tilt;
            }

            public boolean isBlend() {
                return blend;
            }

            public boolean isMirror() {
                return mirror;
            }
        }
    }

    /** Face reshape strengths, one per reshape mode. */
    public static final class Reshape extends LiveParameters {
        /**
         * The position in this array fixes the slot in intensities: 0 is FACE_RESHAPE and 1 is
         * EYE_SIZE.
         */
        static final BeautyMode[] MODES = {BeautyMode.FACE_RESHAPE, BeautyMode.EYE_SIZE};
        public final int[] intensities = new int[MODES.length];

        public Reshape(LiveSettingCtrl settingCtrl) {
            super(settingCtrl);
        }

        @Override
        public void update() {
            for (int i = 0; i < MODES.length; i++) {
                // An inactive mode gives 0 whatever intensity is stored for it; e.g. EYE_SIZE
                // switched off leaves intensities[1] at 0.
                intensities[i] = settingCtrl.isActive(MODES[i]) ? settingCtrl.getModeIntensity(MODES[i]) : 0;
            }
        }
    }
}
