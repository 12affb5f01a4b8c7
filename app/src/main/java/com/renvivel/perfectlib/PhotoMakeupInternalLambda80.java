/*
 * Callable that calls collectIntensities on the captured PhotoMakeupInternal and returns its
 * result, putting off that collection until call runs.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda80 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda80(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda80(photoMakeupInternal);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from collectIntensities leaves call as is, since call declares throws
        // Exception.
        return this.photoMakeupInternal.collectIntensities();
    }
}
