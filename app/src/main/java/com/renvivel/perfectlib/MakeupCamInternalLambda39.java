/*
 * Runnable that reports success to a captured VtoApplier.ApplyCallback through the static
 * MakeupCamInternal.notifySuccess.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda39 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;

    private MakeupCamInternalLambda39(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternalLambda39(applyCallback);
    }

    @Override
    public void run() {
        // Running this runs whatever notifySuccess does with the callback stored at creation.
        MakeupCamInternal.notifySuccess(this.applyCallback);
    }
}
