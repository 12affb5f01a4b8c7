/*
 * Function that turns each incoming SkinCare.FeatureInfo into a new SkinCare for the captured
 * CameraView, passing the three captured flags unchanged and in order.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCareLambda2 implements Function {
    private final CameraView cameraView;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final boolean thirdFlag;

    private SkinCareLambda2(CameraView cameraView, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.cameraView = cameraView;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    public static Function of(CameraView cameraView, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        return new SkinCareLambda2(cameraView, firstFlag, secondFlag, thirdFlag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The argument must be a FeatureInfo or the cast throws; each call builds a fresh
        // SkinCare, so nothing is reused between calls.
        return new SkinCare(this.cameraView, (SkinCare.FeatureInfo) obj, this.firstFlag, this.secondFlag, this.thirdFlag);
    }
}
