/*
 * AsyncFunction for a ListenableFuture chain: each ApplyEffectCtrl.Configuration goes to the
 * captured MakeupCam's applyConfiguration, and the future it returns becomes the result. In an
 * async transform, the outer future completes only when that returned future does.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class MakeupCamInternalLambda142 implements AsyncFunction {
    private final com.renvivel.perfectlib.makeupcam.camera.MakeupCam makeupCam;

    private MakeupCamInternalLambda142(com.renvivel.perfectlib.makeupcam.camera.MakeupCam makeupCam) {
        this.makeupCam = makeupCam;
    }

    public static AsyncFunction create(com.renvivel.perfectlib.makeupcam.camera.MakeupCam makeupCam) {
        return new MakeupCamInternalLambda142(makeupCam);
    }

    @Override
    public ListenableFuture apply(Object o) {
        // An input that is not a Configuration throws ClassCastException synchronously, before
        // applyConfiguration is reached.
        return this.makeupCam.applyConfiguration((ApplyEffectCtrl.Configuration) o);
    }
}
