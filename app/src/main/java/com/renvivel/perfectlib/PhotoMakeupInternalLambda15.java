/*
 * Defers a failure report: when run, it calls onFailure on the captured ApplyCallback with the
 * captured Throwable, so the caller chooses which thread delivers the error.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda15 implements Runnable {
    private final Throwable error;
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda15(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        this.error = th;
        this.callback = applyCallback;
    }

    public static Runnable create(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda15(th, applyCallback);
    }

    @Override
    public void run() {
        this.callback.onFailure(this.error);
    }
}
