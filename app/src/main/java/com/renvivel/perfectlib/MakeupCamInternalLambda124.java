/*
 * RxJava Function that calls the two-argument MakeupCamInternal.applyConfigureData with an int
 * fixed by create and each emitted ConfigureData, and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda124 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int value;

    private MakeupCamInternalLambda124(MakeupCamInternal makeupCamInternal, int value) {
        this.makeupCamInternal = makeupCamInternal;
        this.value = value;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int value) {
        return new MakeupCamInternalLambda124(makeupCamInternal, value);
    }

    @Override
    public Object apply(Object configureData) throws Exception {
        // The captured int precedes the ConfigureData, and the same int is reused for every
        // element this instance maps.
        return this.makeupCamInternal.applyConfigureData(this.value, (MakeupCamInternal.ConfigureData) configureData);
    }
}
