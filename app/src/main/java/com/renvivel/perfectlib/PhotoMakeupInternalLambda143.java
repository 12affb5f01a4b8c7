/*
 * Applies a ConfigureData's configuration on the frame thread, then continues on the io scheduler
 * with PhotoMakeupInternalLambda144 to end with the resulting Bitmap. The apply task number is
 * checked before anything is sent to the frame thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;

final class PhotoMakeupInternalLambda143 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;

    private PhotoMakeupInternalLambda143(PhotoMakeupInternal photoMakeupInternal, int i) {
        this.internal = photoMakeupInternal;
        this.index = i;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i) {
        return new PhotoMakeupInternalLambda143(photoMakeupInternal, i);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An exception thrown by this check fails the step before applyConfiguration is called.
        this.internal.checkApplyTaskSn(this.index);
        // observeOn(io) moves the follow-up transformation off whichever thread completed the
        // frame-thread future.
        return Singles.toSingle(this.internal.frameThread.applyConfiguration(((MakeupCamInternal.ConfigureData) obj).configuration), CallingThread.ANY)
                .observeOn(Schedulers.io())
                .flatMap(PhotoMakeupInternalLambda144.create(this.internal, (MakeupCamInternal.ConfigureData) obj));
    }
}
