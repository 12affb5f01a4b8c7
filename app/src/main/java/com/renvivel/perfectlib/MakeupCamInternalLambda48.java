/*
 * Success consumer that reports an applied effect: accept casts the emitted item to
 * ApplyEffectCtrl.Configuration and passes it, with the ApplyCallback bound at creation, to the
 * static MakeupCamInternal.notifyApplied.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Success handler that passes the resulting Configuration and the captured ApplyCallback to
 * access$55400.
 */
final class MakeupCamInternalLambda48 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private MakeupCamInternalLambda48(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternalLambda48(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The callback goes first and the configuration second; a non-Configuration emission
        // throws ClassCastException before the call.
        MakeupCamInternal.notifyApplied(this.applyCallback, (ApplyEffectCtrl.Configuration) obj);
    }
}
