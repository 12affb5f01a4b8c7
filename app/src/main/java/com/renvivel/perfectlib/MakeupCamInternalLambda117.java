/*
 * Defers a failure notification: create stores a VtoApplier.ApplyCallback and a Throwable, and run
 * hands both to the static MakeupCamInternal.notifyFailure on whichever thread executes it.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda117 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;
    private final Throwable throwable;

    private MakeupCamInternalLambda117(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        this.applyCallback = applyCallback;
        this.throwable = throwable;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        return new MakeupCamInternalLambda117(applyCallback, throwable);
    }

    @Override
    public void run() {
        // Each run calls notifyFailure again with the same pair.
        MakeupCamInternal.notifyFailure(this.applyCallback, this.throwable);
    }
}
