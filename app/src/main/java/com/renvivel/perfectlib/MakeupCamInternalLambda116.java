/*
 * Runnable that passes a captured VtoApplier.ApplyCallback and Throwable to the static
 * MakeupCamInternal.notifyFailure, so the failure report can run on any executor or thread.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda116 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;
    private final Throwable throwable;

    private MakeupCamInternalLambda116(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        this.applyCallback = applyCallback;
        this.throwable = throwable;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        return new MakeupCamInternalLambda116(applyCallback, throwable);
    }

    @Override
    public void run() {
        // Both values are fixed at create and are reused unchanged on each run.
        MakeupCamInternal.notifyFailure(this.applyCallback, this.throwable);
    }
}
