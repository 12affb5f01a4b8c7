/*
 * RxJava Function mapping each EffectId to the result of MakeupCamInternal.toConfigureData on the
 * instance bound by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda105 implements Function {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda105(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Function create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda105(makeupCamInternal);
    }

    @Override
    public Object apply(Object effectId) {
        // Declares no checked exceptions, so only unchecked ones, such as a failed cast, can
        // escape.
        return this.makeupCamInternal.toConfigureData((EffectId) effectId);
    }
}
