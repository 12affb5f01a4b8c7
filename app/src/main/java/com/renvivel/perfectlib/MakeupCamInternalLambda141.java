/*
 * Function that passes each ApplyEffectCtrl.Configuration, paired with a captured id, to
 * MakeupCamInternal.onLookApplied and emits whatever that method returns. Unlike the Consumer in
 * MakeupCamInternalLambda13, this lets the chain continue with a result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda141 implements Function {
    private final MakeupCamInternal internal;
    private final String id;

    private MakeupCamInternalLambda141(MakeupCamInternal internal, String id) {
        this.internal = internal;
        this.id = id;
    }

    public static Function create(MakeupCamInternal internal, String id) {
        return new MakeupCamInternalLambda141(internal, id);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return this.internal.onLookApplied(this.id, (ApplyEffectCtrl.Configuration) o);
    }
}
