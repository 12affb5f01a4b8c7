/*
 * Wraps collectReshapeIntensities on a PhotoMakeupInternal as a Callable, delaying the collection
 * until call runs. Its result and any exception pass through unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda122 implements Callable {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda122(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda122(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        return this.internal.collectReshapeIntensities();
    }
}
