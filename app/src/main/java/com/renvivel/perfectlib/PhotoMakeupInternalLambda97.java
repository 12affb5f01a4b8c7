/*
 * A Function that takes an ApplyEffectCtrl.ConfigurationWrapper, has the captured
 * PhotoMakeupInternal's frame thread apply it, and turns that result into a Single.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda97 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda97(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda97(photoMakeupInternal);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // frameThread is read when apply runs, not when the Function is made, so its value at that
        // moment is used; a wrong input type throws ClassCastException.
        return Singles.toSingle(this.internal.frameThread.applyConfiguration((ApplyEffectCtrl.ConfigurationWrapper) obj), CallingThread.ANY);
    }
}
