/*
 * Packages an ApplyCallback with the Throwable it should receive, so that whatever runs this
 * Runnable invokes onFailure later; every run reports the same error again.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda136 implements Runnable {
    private final VtoApplier.ApplyCallback callback;
    private final Throwable error;

    private PhotoMakeupInternalLambda136(VtoApplier.ApplyCallback applyCallback, Throwable th) {
        this.callback = applyCallback;
        this.error = th;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable th) {
        return new PhotoMakeupInternalLambda136(applyCallback, th);
    }

    @Override
    public void run() {
        this.callback.onFailure(this.error);
    }
}
