/*
 * Maps each SkinCare3.SkinFeatureReport in a reactive chain to a SkinAnalysisData built from the
 * report's engineFeature and uiScore, reusing one shared stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCareLambda46 implements Function {
    private static final SkinCareLambda46 instance = new SkinCareLambda46();

    private SkinCareLambda46() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Any input other than a SkinFeatureReport fails the cast with ClassCastException.
        return new SkinAnalysisData(((SkinCare3.SkinFeatureReport)object).engineFeature, ((SkinCare3.SkinFeatureReport)object).uiScore);
    }
}
