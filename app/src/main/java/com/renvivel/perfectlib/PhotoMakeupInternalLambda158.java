/*
 * A PayloadCreator that hands each set of ApplyEffectCtrl parameters to
 * PhotoMakeupInternal.getPayloadFromParameters. It captures no state, so one static instance
 * serves every caller through getInstance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;

final class PhotoMakeupInternalLambda158 implements ApplyEffectCtrl.PayloadCreator {
    private static final PhotoMakeupInternalLambda158 instance = new PhotoMakeupInternalLambda158();

    private PhotoMakeupInternalLambda158() {
    }

    public static ApplyEffectCtrl.PayloadCreator getInstance() {
        return instance;
    }

    @Override public Object createPayload(ApplyEffectCtrl.PayloadCreatorParameters parameters) {
        return PhotoMakeupInternal.getPayloadFromParameters(parameters);
    }
}
