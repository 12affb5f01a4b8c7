/*
 * Holds an applier and a boolean, and returns collectProductIds(boolean) on that applier only when
 * call() runs.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$23 implements Callable {
    private final HandVtoApplierImpl arg$1;
    private final boolean arg$2;

    private HandVtoApplierImpl$$Lambda$23(HandVtoApplierImpl handVtoApplierImpl, boolean z) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = z;
    }

    @Override
    public Object call() throws Exception {
        // The boolean is fixed at creation, so every call of this instance passes the same flag.
        return this.arg$1.collectProductIds(this.arg$2);
    }

    public static Callable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, boolean z) {
        return new HandVtoApplierImpl$$Lambda$23(handVtoApplierImpl, z);
    }
}
