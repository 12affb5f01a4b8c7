/*
 * Lists the feature values BeautyMode attaches to each mode for its usage events; UNDEFINED stands
 * for modes whose events name no feature.
 */
package com.renvivel.perfectlib.ymk.model;

/**
 * Feature names the SDK reports in its usage events.
 */
public final class YMKFeatures {

    private YMKFeatures() {
    }

    public enum EventFeature {
        UNDEFINED,
        EyeShadow,
        Eyelashes,
        EyeLiner,
        Eyebrows,
        EyeColor,
        Blush,
        Foundation,
        LipColor,
        LipLiner,
        HairDye,
        FaceArt,
        EyeWear,
        Earrings,
        HairBand,
        FaceHighlight,
        FaceContourPattern,
        HighlightContour,
        SkinSmoothener,
        Nails,
        Watch,
        Bracelet,
        Ring
    }
}
