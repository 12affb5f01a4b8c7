package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;

/**
 * Reads the feature type of a SKU from its type text.
 */
public final class FeatureTypeHelper {

    private FeatureTypeHelper() {
    }

    /**
     * The feature type whose text ({@link SkuBeautyMode.FeatureType#toString()}) is the given one,
     * ignoring case; UNDEFINED for an unknown or null type.
     */
    public static SkuBeautyMode.FeatureType toFeatureType(String type) {
        for (SkuBeautyMode.FeatureType featureType : SkuBeautyMode.FeatureType.values()) {
            if (featureType.toString().equalsIgnoreCase(type)) {
                return featureType;
            }
        }
        return SkuBeautyMode.FeatureType.UNDEFINED;
    }
}
