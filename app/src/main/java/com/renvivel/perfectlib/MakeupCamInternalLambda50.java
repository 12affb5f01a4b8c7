/*
 * Runnable that reports success to a captured VtoApplier.ApplyCallback through the static
 * MakeupCamInternal.notifySuccess.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda50 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;

    private MakeupCamInternalLambda50(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternalLambda50(applyCallback);
    }

    @Override
    public void run() {
        // Each run calls notifySuccess with the same callback stored at creation.
        MakeupCamInternal.notifySuccess(this.applyCallback);
    }
}
