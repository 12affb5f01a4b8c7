/*
 * RxJava Function that applies MakeupCamInternal.applyConfigureData to each emitted ConfigureData
 * on the instance bound by create and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda119 implements Function {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda119(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Function create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda119(makeupCamInternal);
    }

    @Override
    public Object apply(Object configureData) throws Exception {
        // This overload takes only the ConfigureData; the applyConfigureData overload called
        // elsewhere also takes a leading int.
        return this.makeupCamInternal.applyConfigureData((MakeupCamInternal.ConfigureData) configureData);
    }
}
