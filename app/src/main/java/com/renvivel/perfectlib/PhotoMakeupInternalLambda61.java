/*
 * Callable that puts off getEffectIdsSingle on the captured PhotoMakeupInternal until call() runs
 * and returns its result, so the work starts when it is invoked rather than when create is called.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda61 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda61(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda61(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        return this.photoMakeupInternal.getEffectIdsSingle();
    }
}
