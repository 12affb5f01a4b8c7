/*
 * Callable that returns collectProductEffectIds from the captured PhotoMakeupInternal, running
 * that method only when call is invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda84 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda84(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda84(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from collectProductEffectIds leaves call as is, since call declares throws
        // Exception.
        return this.photoMakeupInternal.collectProductEffectIds();
    }
}
