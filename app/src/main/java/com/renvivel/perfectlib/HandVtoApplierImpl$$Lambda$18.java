/*
 * Turns an error that is already known into a Runnable. This lets reporting it to an ApplyCallback
 * through HandVtoApplierImpl.onFailed be scheduled and run later rather than at once.
 */
package com.renvivel.perfectlib;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$18 implements Runnable {
    private final HandVtoApplierImpl arg$1;
    private final Throwable arg$2;
    private final HandVtoApplierImpl.ApplyCallback arg$3;

    private HandVtoApplierImpl$$Lambda$18(HandVtoApplierImpl handVtoApplierImpl, Throwable th, HandVtoApplierImpl.ApplyCallback applyCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = th;
        this.arg$3 = applyCallback;
    }

    @Override
    public void run() {
        // The fields are passed in a different order from how they were captured: callback (arg$3)
        // comes before error (arg$2).
        HandVtoApplierImpl.onFailed(this.arg$1, this.arg$3, this.arg$2);
    }

    public static Runnable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, Throwable th, HandVtoApplierImpl.ApplyCallback applyCallback) {
        return new HandVtoApplierImpl$$Lambda$18(handVtoApplierImpl, th, applyCallback);
    }
}
