/*
 * RxJava Function that calls MakeupCamInternal.configureEffectId with two ints captured by create,
 * followed by the emitted EffectId, and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda109 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    /**
     * first and second are final, so every EffectId this instance maps uses the same pair.
     */
    private final int first;
    private final int second;

    private MakeupCamInternalLambda109(MakeupCamInternal makeupCamInternal, int first, int second) {
        this.makeupCamInternal = makeupCamInternal;
        this.first = first;
        this.second = second;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int first, int second) {
        return new MakeupCamInternalLambda109(makeupCamInternal, first, second);
    }

    @Override
    public Object apply(Object effectId) throws Exception {
        return this.makeupCamInternal.configureEffectId(this.first, this.second, (EffectId) effectId);
    }
}
