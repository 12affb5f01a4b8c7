/*
 * A Runnable that reports a failure by passing the captured Throwable to the ApplyCallback's
 * onFailure, so the report goes out on whichever executor runs it.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda135 implements Runnable {
    private final VtoApplier.ApplyCallback callback;
    private final Throwable error;

    private PhotoMakeupInternalLambda135(VtoApplier.ApplyCallback applyCallback, Throwable th) {
        this.callback = applyCallback;
        this.error = th;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable th) {
        return new PhotoMakeupInternalLambda135(applyCallback, th);
    }

    @Override
    public void run() {
        this.callback.onFailure(this.error);
    }
}
