/*
 * Defers getReshapeEffectIdsSingle on the captured PhotoMakeupInternal until call runs, so the
 * work starts at call time and not when the Callable is built.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda79 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final boolean flag;

    private PhotoMakeupInternalLambda79(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = flag;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        return new PhotoMakeupInternalLambda79(photoMakeupInternal, flag);
    }

    @Override
    public Object call() throws Exception {
        // Each call asks getReshapeEffectIdsSingle for a new result; nothing is cached between
        // calls.
        return this.photoMakeupInternal.getReshapeEffectIdsSingle();
    }
}
