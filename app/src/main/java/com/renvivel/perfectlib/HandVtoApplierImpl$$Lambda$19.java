/*
 * Holds an applier, an int and a List, and returns applyEffectIdList on them only when call()
 * runs. That return value becomes the Callable's result.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$19 implements Callable {
    private final HandVtoApplierImpl arg$1;
    private final int arg$2;
    private final List arg$3;

    private HandVtoApplierImpl$$Lambda$19(HandVtoApplierImpl handVtoApplierImpl, int i, List list) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = list;
    }

    @Override
    public Object call() throws Exception {
        // Only the List reference was stored, so changes the creator makes to that list before
        // call() runs are visible here.
        return this.arg$1.applyEffectIdList(this.arg$2, this.arg$3);
    }

    public static Callable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, int i, List list) {
        return new HandVtoApplierImpl$$Lambda$19(handVtoApplierImpl, i, list);
    }
}
