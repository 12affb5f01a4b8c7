/*
 * RxJava Consumer that receives an ApplyEffectCtrl.Configuration and reports it through the static
 * MakeupCamInternal.notifyLookApplied, together with a string and a download-and-apply callback
 * captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda3 implements Consumer {
    private final String str;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private MakeupCamInternalLambda3(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.str = str;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new MakeupCamInternalLambda3(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The incoming object is cast to Configuration, so a value of any other type throws
        // ClassCastException here. The captured string and callback are passed ahead of it.
        MakeupCamInternal.notifyLookApplied(this.str, this.downloadAndApplyCallback, (ApplyEffectCtrl.Configuration) obj);
    }
}
