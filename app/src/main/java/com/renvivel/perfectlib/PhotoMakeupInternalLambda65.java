/*
 * Packs one Throwable and an ApplyCallback into a Runnable, so the onFailure report happens
 * whenever and on whichever thread the Runnable is run.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda65 implements Runnable {
    private final Throwable error;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda65(Throwable error, VtoApplier.ApplyCallback applyCallback) {
        this.error = error;
        this.applyCallback = applyCallback;
    }

    public static Runnable of(Throwable error, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda65(error, applyCallback);
    }

    @Override
    public void run() {
        // Both fields are fixed at construction, so each run sends the same error to the same
        // callback; running it twice notifies twice.
        this.applyCallback.onFailure(this.error);
    }
}
