/*
 * Holds one applied makeup product as six strings set once in the constructor and read back
 * through getters; no argument is checked, so any of them may be null.
 */
package com.renvivel.videoconsultsdk.api;

/**
 * One applied makeup product as a video call reports it.
 */
public final class Makeup {
    private final String featureType;
    private final String productGuid;
    private final String skuGuid;
    private final String paletteGuid;
    private final String patternGuid;
    private final String subType;

    /**
     * All six parameters are strings, so swapping two still compiles but mislabels the product.
     */
    public Makeup(String featureType, String productGuid, String skuGuid, String paletteGuid, String patternGuid,
            String subType) {
        this.featureType = featureType;
        this.productGuid = productGuid;
        this.skuGuid = skuGuid;
        this.paletteGuid = paletteGuid;
        this.patternGuid = patternGuid;
        this.subType = subType;
    }

    public String getFeatureType() {
        return featureType;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getSubType() {
        return subType;
    }
}
