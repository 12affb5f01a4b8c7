/*
 * Wraps collectReshapeEffectIds on a PhotoMakeupInternal as a Callable, so the ids are gathered
 * only when call runs rather than when the Callable is created.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda111 implements Callable {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda111(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda111(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        return this.internal.collectReshapeEffectIds();
    }
}
