/*
 * Pairs a stored error with an ApplyCallback in a Runnable, so whoever runs it later reports that
 * error to the callback.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda93 implements Runnable {
    private final VtoApplier.ApplyCallback callback;
    private final Throwable error;

    private PhotoMakeupInternalLambda93(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        this.error = th;
        this.callback = applyCallback;
    }

    public static Runnable of(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda93(th, applyCallback);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Every run calls onFailure again with the same stored error; nothing stops repeated runs.
        this.callback.onFailure(this.error);
    }
}
