/*
 * RxJava Function that feeds each EffectId, together with two int arguments fixed at creation,
 * into MakeupCamInternal.configureEffectId and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda106 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int first;
    private final int second;

    private MakeupCamInternalLambda106(MakeupCamInternal makeupCamInternal, int first, int second) {
        this.makeupCamInternal = makeupCamInternal;
        this.first = first;
        this.second = second;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int first, int second) {
        return new MakeupCamInternalLambda106(makeupCamInternal, first, second);
    }

    @Override
    public Object apply(Object effectId) throws Exception {
        // Order matters: first and second reach configureEffectId as its first and second
        // arguments, ahead of the EffectId.
        return this.makeupCamInternal.configureEffectId(this.first, this.second, (EffectId) effectId);
    }
}
