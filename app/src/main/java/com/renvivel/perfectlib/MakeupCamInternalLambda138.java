/*
 * ApplyEffectCtrl.PayloadCreator that captures two ints at creation. Whenever a payload is
 * requested, it passes them with the supplied PayloadCreatorParameters to
 * MakeupCamInternal.createLookPayload. This class keeps no result between calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;

final class MakeupCamInternalLambda138 implements ApplyEffectCtrl.PayloadCreator {
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternalLambda138(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static ApplyEffectCtrl.PayloadCreator create(int firstValue, int secondValue) {
        return new MakeupCamInternalLambda138(firstValue, secondValue);
    }

    @Override
    public Object createPayload(ApplyEffectCtrl.PayloadCreatorParameters parameters) {
        return MakeupCamInternal.createLookPayload(this.firstValue, this.secondValue, parameters);
    }
}
