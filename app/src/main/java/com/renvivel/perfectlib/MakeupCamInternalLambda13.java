/*
 * RxJava Consumer that hands each emitted ApplyEffectCtrl.Configuration to
 * MakeupCamInternal.notifyLookApplied, together with the captured id and DownloadAndApplyCallback.
 * MakeupCamInternalLambda14 takes the same two values and reports Throwables through
 * notifyLookFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda13 implements Consumer {
    private final String id;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private MakeupCamInternalLambda13(String id, VtoApplier.DownloadAndApplyCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public static Consumer create(String id, VtoApplier.DownloadAndApplyCallback callback) {
        return new MakeupCamInternalLambda13(id, callback);
    }

    @Override
    public void accept(Object o) throws Exception {
        MakeupCamInternal.notifyLookApplied(this.id, this.callback, (ApplyEffectCtrl.Configuration) o);
    }
}
