/*
 * RxJava Consumer that reports each applied ApplyEffectCtrl.Configuration to a captured
 * VtoApplier.ApplyCallback through MakeupCamInternal.notifyApplied. MakeupCamInternalLambda20
 * reports Throwables for the same callback type through notifyFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda19 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private MakeupCamInternalLambda19(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new MakeupCamInternalLambda19(callback);
    }

    @Override
    public void accept(Object o) throws Exception {
        MakeupCamInternal.notifyApplied(this.callback, (ApplyEffectCtrl.Configuration) o);
    }
}
