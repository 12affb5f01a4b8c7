/*
 * Runnable that couples a failure with the callback due to receive it, both fixed when create is
 * called.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda60 implements Runnable {
    private final Throwable throwable;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda60(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        this.throwable = throwable;
        this.applyCallback = applyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda60(throwable, applyCallback);
    }

    @Override
    public void run() {
        // The stored throwable reaches onFailure unchanged, on whichever thread calls run(), and
        // once more for every further run().
        this.applyCallback.onFailure(this.throwable);
    }
}
