/*
 * Filters feature types, passing every value except UNDEFINED.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class ContentPreloaderLambda34 implements Predicate {
    private static final ContentPreloaderLambda34 instance;
    
    static {
        instance = new ContentPreloaderLambda34();
    }
    
    private ContentPreloaderLambda34() {
    }
    
    public static Predicate create() {
        return ContentPreloaderLambda34.instance;
    }
    
    @Override
    public boolean test(final Object featureType) throws Exception {
        // The comparison is by reference against the UNDEFINED constant, so only that exact
        // constant is rejected. A null element is not UNDEFINED and therefore passes.
        return (SkuBeautyMode.FeatureType)featureType != SkuBeautyMode.FeatureType.UNDEFINED;
    }
}
