/*
 * Captures a throwable with an ApplyCallback in a Runnable, so the onFailure report waits until
 * something executes the Runnable.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda101 implements Runnable {
    private final Throwable error;
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda101(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        this.error = throwable;
        this.callback = applyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda101(throwable, applyCallback);
    }

    @Override
    public void run() {
        // Each run delivers the same captured error, and the callback is not cleared afterwards.
        this.callback.onFailure(this.error);
    }
}
