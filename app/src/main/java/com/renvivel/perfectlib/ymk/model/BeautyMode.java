/*
 * Maps each engine mode to its SKU feature type, its usage-event feature and an accessory flag,
 * all fixed at declaration. valueOfSkuFeatureType() walks the constants in declaration order to
 * turn a service feature type name back into a mode. The order of the constants therefore decides
 * which mode a shared feature type resolves to.
 */
package com.renvivel.perfectlib.ymk.model;

import com.renvivel.perfectlib.ymk.model.SkuBeautyMode.FeatureType;

/**
 * Every makeup, reshape and accessory mode the engine knows, with the SKU feature type it is
 * sold under (UNDEFINED for the modes no SKU carries), the feature its events report and whether
 * it is an accessory worn over the face rather than painted on it.
 */
public enum BeautyMode {
    /**
     * UNDEFINED is the fallback result of valueOfSkuFeatureType() and has no SKU type, no event
     * feature and no accessory flag.
     */
    UNDEFINED(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_SHADOW(FeatureType.EYE_SHADOW, YMKFeatures.EventFeature.EyeShadow, false),
    EYE_LASHES(FeatureType.EYE_LASH, YMKFeatures.EventFeature.Eyelashes, false),
    EYE_LINES(FeatureType.EYE_LINE, YMKFeatures.EventFeature.EyeLiner, false),
    EYE_BROW(FeatureType.EYE_BROW, YMKFeatures.EventFeature.Eyebrows, false),
    EYE_CONTACT(FeatureType.EYE_CONTACT, YMKFeatures.EventFeature.EyeColor, false),
    BLUSH(FeatureType.BLUSH, YMKFeatures.EventFeature.Blush, false),
    SKIN_TONER(FeatureType.SKIN_TONE, YMKFeatures.EventFeature.Foundation, false),
    LIP_STICK(FeatureType.LIPSTICK, YMKFeatures.EventFeature.LipColor, false),
    LIP_LINER(FeatureType.LIP_LINER, YMKFeatures.EventFeature.LipLiner, false),
    FACE_CONTOUR(FeatureType.FACE_CONTOUR_PATTERN, YMKFeatures.EventFeature.FaceContourPattern, false),
    HAIR_DYE(FeatureType.HAIR_DYE, YMKFeatures.EventFeature.HairDye, false),
    /**
     * Both face art layers carry FACE_ART, so the name "face_art" always resolves to FACE_ART, the
     * first declared; valueOfSkuFeatureType() never returns FACE_ART_LAYER_2.
     */
    FACE_ART(FeatureType.FACE_ART, YMKFeatures.EventFeature.FaceArt, true),
    FACE_ART_LAYER_2(FeatureType.FACE_ART, YMKFeatures.EventFeature.FaceArt, true),
    /**
     * The three eyewear modes share EYE_WEAR, and "eye_wear" resolves to EYE_WEAR because it is
     * declared first; moving CUBE_EYEWEAR or REAL_3D_EYEWEAR above it would change that.
     */
    EYE_WEAR(FeatureType.EYE_WEAR, YMKFeatures.EventFeature.EyeWear, true),
    CUBE_EYEWEAR(FeatureType.EYE_WEAR, YMKFeatures.EventFeature.EyeWear, true),
    REAL_3D_EYEWEAR(FeatureType.EYE_WEAR, YMKFeatures.EventFeature.EyeWear, true),
    EARRINGS(FeatureType.EARRINGS, YMKFeatures.EventFeature.Earrings, true),
    HAIR_BAND(FeatureType.HAIR_BAND, YMKFeatures.EventFeature.HairBand, true),
    /**
     * Necklace, hat and wig have SKU feature types but report UNDEFINED in events.
     */
    NECKLACE(FeatureType.NECKLACE, YMKFeatures.EventFeature.UNDEFINED, true),
    HAT(FeatureType.HAT, YMKFeatures.EventFeature.UNDEFINED, true),
    WIG(FeatureType.WIG, YMKFeatures.EventFeature.UNDEFINED, true),
    /**
     * Mustache is an accessory with neither a SKU feature type nor an event feature, so no feature
     * type name maps to it.
     */
    MUSTACHE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, true),
    /**
     * Nails are painted on, so they are not accessories, unlike the watch, bracelet and ring that
     * follow.
     */
    NAIL(FeatureType.NAIL, YMKFeatures.EventFeature.Nails, false),
    WATCH(FeatureType.WATCH, YMKFeatures.EventFeature.Watch, true),
    BRACELET(FeatureType.BRACELET, YMKFeatures.EventFeature.Bracelet, true),
    RING(FeatureType.RING, YMKFeatures.EventFeature.Ring, true),
    /**
     * The smoother reports an event feature but, with no SKU type, is never returned by
     * valueOfSkuFeatureType().
     */
    SKIN_SMOOTHER(FeatureType.UNDEFINED, YMKFeatures.EventFeature.SkinSmoothener, false),
    /**
     * From here on, the retouch and reshape modes have no SKU type and no event feature, and
     * valueOfSkuFeatureType() can never return them.
     */
    EYE_SIZE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_SIZE_LEFT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_SIZE_RIGHT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_BAG_REMOVAL(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_SPARKLE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    DOUBLE_EYELID(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    SHINE_REMOVAL(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    TEETH_WHITENER(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    RED_EYE_REMOVAL(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    BLEMISH_REMOVAL(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CONTOUR_FACE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CONTOUR_NOSE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_RESHAPE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_RESHAPE_LEFT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_RESHAPE_RIGHT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_WIDTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_JAW(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    FACE_CHEEKBONE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CHIN_RESHAPE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CHIN_RESHAPE_LEFT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CHIN_RESHAPE_RIGHT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    CHIN_LENGTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_WIDTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_HEIGHT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_DISTANCE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    EYE_SLANT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_SIZE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_LENGTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_WIDTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_BRIDGE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_TIP(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    NOSE_WING(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_SIZE(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_WIDTH(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_HEIGHT(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_HEIGHT_UPPER(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_HEIGHT_LOWER(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false),
    LIP_PEAK(FeatureType.UNDEFINED, YMKFeatures.EventFeature.UNDEFINED, false);

    private final FeatureType featureType;
    private final YMKFeatures.EventFeature eventFeature;
    private final boolean accessory;

    BeautyMode(FeatureType featureType, YMKFeatures.EventFeature eventFeature, boolean accessory) {
        this.featureType = featureType;
        this.eventFeature = eventFeature;
        this.accessory = accessory;
    }

    /**
     * UNDEFINED for every mode no SKU is sold under, which is what valueOfSkuFeatureType() tests
     * for.
     */
    public FeatureType getFeatureType() {
        return featureType;
    }

    public YMKFeatures.EventFeature getEventFeature() {
        return eventFeature;
    }

    public boolean isAccessory() {
        return accessory;
    }

    /**
     * The mode of a SKU feature type name (matched ignoring case); UNDEFINED when none matches.
     * Where several modes share a feature type, the first declared wins.
     */
    public static BeautyMode valueOfSkuFeatureType(String featureType) {
        for (BeautyMode mode : values()) {
            // Modes without a SKU type are skipped, so the name "undefined" matches nothing and
            // ends at the UNDEFINED fallback. toString() gives the lower-case name and the
            // comparison ignores case, so "EYE_SHADOW" and "eye_shadow" both give EYE_SHADOW. A
            // null name equals nothing and falls through to UNDEFINED, as does a near miss like
            // "eyewear" without the underscore.
            if (mode.featureType != FeatureType.UNDEFINED && mode.featureType.toString().equalsIgnoreCase(featureType)) {
                return mode;
            }
        }
        return UNDEFINED;
    }
}
