/*
 * Holds an applier and a boolean, and calls that applier's listEffectIds with the boolean and the
 * applier's lastHandParameter field only when call() runs.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$15 implements Callable {
    private final HandVtoApplierImpl arg$1;
    private final boolean arg$2;

    private HandVtoApplierImpl$$Lambda$15(HandVtoApplierImpl handVtoApplierImpl, boolean z) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = z;
    }

    @Override
    public Object call() throws Exception {
        // lastHandParameter is read when call() runs, not when the object is built, so a change
        // made to it in between is seen.
        return this.arg$1.listEffectIds(this.arg$2, this.arg$1.lastHandParameter);
    }

    public static Callable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, boolean z) {
        return new HandVtoApplierImpl$$Lambda$15(handVtoApplierImpl, z);
    }
}
