/*
 * Callable that postpones collectEffectIds on the captured PhotoMakeupInternal until call runs, so
 * the result reflects that instance's state at call time, not at creation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that runs a deferred query on the owning PhotoMakeupInternal when invoked.
 */
final class PhotoMakeupInternalLambda109 implements Callable {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda109(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda109(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from collectEffectIds propagates out of call, which declares Exception.
        return this.internal.collectEffectIds();
    }
}
