/*
 * Rx mapping step: each incoming configuration goes to the frameThread of the captured
 * PhotoMakeupInternal, and whatever applyConfiguration returns is passed to Singles.toSingle with
 * CallingThread.ANY, so the stream continues with that result instead of the raw return value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Rx mapping step that turns an ApplyEffectCtrl.Configuration into whatever the owning
 * PhotoMakeupInternal produces for it.
 */
final class PhotoMakeupInternalLambda103 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda103(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda103(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // frameThread is read each time apply runs, not when create runs; an emission that is not
        // a Configuration fails the cast with ClassCastException.
        return Singles.toSingle(this.internal.frameThread.applyConfiguration((ApplyEffectCtrl.Configuration) obj), CallingThread.ANY);
    }
}
