package com.renvivel.perfectlib.ymk.model;

/**
 * SKU side of the beauty modes: the feature types the SKU service names its items by.
 */
public final class SkuBeautyMode {

    private SkuBeautyMode() {
    }

    /**
     * Feature type of a SKU. {@link #toString()} gives the name the service and the database use
     * (the constant's name in lower case, e.g. "eye_shadow").
     */
    public enum FeatureType {
        UNDEFINED,
        EYE_SHADOW,
        EYE_LASH,
        EYE_LINE,
        EYE_BROW,
        EYE_CONTACT,
        BLUSH,
        SKIN_TONE,
        LIPSTICK,
        LIP_LINER,
        FACE_CONTOUR_PATTERN,
        HAIR_DYE,
        FACE_ART,
        EYE_WEAR,
        EARRINGS,
        HAIR_BAND,
        NECKLACE,
        HAT,
        WIG,
        NAIL,
        WATCH,
        BRACELET,
        RING;

        @Override
        public String toString() {
            return name().toLowerCase(java.util.Locale.US);
        }

        /**
         * Makeup version the SDK asks the service for, for the given feature type name.
         */
        public static String getMakeupVersion(String featureType) {
            return String.valueOf(getSupportedMakeupVersion(featureType));
        }

        /**
         * Highest makeup version the SDK supports for the given feature type name (the same for
         * every type).
         */
        public static float getSupportedMakeupVersion(String featureType) {
            return com.renvivel.perfectlib.ph.template.TemplateHelper.MAKEUP_VERSION;
        }
    }
}
