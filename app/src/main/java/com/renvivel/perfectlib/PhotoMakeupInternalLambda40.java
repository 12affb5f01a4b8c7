/*
 * Runnable that pairs a failure with the callback meant to receive it, both fixed when create is
 * called.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda40 implements Runnable {
    private final Throwable throwable;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda40(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        this.throwable = throwable;
        this.applyCallback = applyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda40(throwable, applyCallback);
    }

    @Override
    public void run() {
        // The stored throwable reaches onFailure unchanged, on whichever thread invokes run(), and
        // again on each further run().
        this.applyCallback.onFailure(this.throwable);
    }
}
