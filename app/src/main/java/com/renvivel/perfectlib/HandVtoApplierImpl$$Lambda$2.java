/*
 * Holds an applier, an int and a List, and returns applyCachedSettings on them when call() runs.
 * This defers the work to whoever invokes the Callable.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$2 implements Callable {
    private final HandVtoApplierImpl arg$1;
    private final int arg$2;
    private final List arg$3;

    private HandVtoApplierImpl$$Lambda$2(HandVtoApplierImpl handVtoApplierImpl, int i, List list) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = list;
    }

    @Override
    public Object call() throws Exception {
        // Any exception from applyCachedSettings leaves call() unchanged, since call() declares
        // throws Exception.
        return this.arg$1.applyCachedSettings(this.arg$2, this.arg$3);
    }

    public static Callable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, int i, List list) {
        return new HandVtoApplierImpl$$Lambda$2(handVtoApplierImpl, i, list);
    }
}
