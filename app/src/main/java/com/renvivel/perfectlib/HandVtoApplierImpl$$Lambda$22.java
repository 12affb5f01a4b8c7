/*
 * Wraps a known Throwable and a ProductIdCallback in a Runnable. Running it later reports that
 * error through the static HandVtoApplierImpl.onFailed.
 */
package com.renvivel.perfectlib;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$22 implements Runnable {
    private final HandVtoApplierImpl arg$1;
    private final Throwable arg$2;
    private final HandVtoApplierImpl.ProductIdCallback arg$3;

    private HandVtoApplierImpl$$Lambda$22(HandVtoApplierImpl handVtoApplierImpl, Throwable th, HandVtoApplierImpl.ProductIdCallback productIdCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = th;
        this.arg$3 = productIdCallback;
    }

    @Override
    public void run() {
        // The fields are passed in a different order from how they were captured: callback (arg$3)
        // comes before error (arg$2).
        HandVtoApplierImpl.onFailed(this.arg$1, this.arg$3, this.arg$2);
    }

    public static Runnable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, Throwable th, HandVtoApplierImpl.ProductIdCallback productIdCallback) {
        return new HandVtoApplierImpl$$Lambda$22(handVtoApplierImpl, th, productIdCallback);
    }
}
