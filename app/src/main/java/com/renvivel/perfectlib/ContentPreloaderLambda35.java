/*
 * Maps a feature type to its toString text.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda35 implements Function {
    private static final ContentPreloaderLambda35 instance;
    
    static {
        instance = new ContentPreloaderLambda35();
    }
    
    private ContentPreloaderLambda35() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda35.instance;
    }
    
    @Override
    public Object apply(final Object featureType) {
        // The cast requires a SkuBeautyMode.FeatureType. A null element throws
        // NullPointerException on toString rather than mapping to the text "null".
        return ((SkuBeautyMode.FeatureType)featureType).toString();
    }
}
