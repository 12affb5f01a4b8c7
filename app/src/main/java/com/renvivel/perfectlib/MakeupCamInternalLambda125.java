/*
 * RxJava Function that calls the static MakeupCamInternal.recordUsage with a ConfigureData
 * captured at create and each emitted ApplyEffectCtrl.Configuration, and returns that call's
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda125 implements Function {
    private final MakeupCamInternal.ConfigureData configureData;

    private MakeupCamInternalLambda125(MakeupCamInternal.ConfigureData configureData) {
        this.configureData = configureData;
    }

    public static Function create(MakeupCamInternal.ConfigureData configureData) {
        return new MakeupCamInternalLambda125(configureData);
    }

    @Override
    public Object apply(Object configuration) throws Exception {
        // Every Configuration this instance maps is paired with the same captured ConfigureData.
        return MakeupCamInternal.recordUsage(this.configureData, (ApplyEffectCtrl.Configuration) configuration);
    }
}
