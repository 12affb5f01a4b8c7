/*
 * Runnable that reports completion to a captured VtoApplier.ApplyCallback through
 * MakeupCamInternal.notifySuccess. It takes no value, which suits an action run when a stream
 * completes.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda15 implements Runnable {
    private final VtoApplier.ApplyCallback callback;

    private MakeupCamInternalLambda15(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoApplier.ApplyCallback callback) {
        return new MakeupCamInternalLambda15(callback);
    }

    @Override
    public void run() {
        MakeupCamInternal.notifySuccess(this.callback);
    }
}
