/*
 * Defers the applier's loadAndApplySkus work, so building the Callable does nothing and each
 * call() runs it again with the same captured arguments.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose call() returns whatever NailVtoApplierBase.loadAndApplySkus
 * yields for the captured applier, int and List.
 */
final class NailVtoApplierImplLambda11 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;
    /**
     * Held by reference, so changes made to the list before call() runs are what loadAndApplySkus
     * sees.
     */
    private final List list;

    private NailVtoApplierImplLambda11(NailVtoApplierBase nailVtoApplierBase, int i, List list) {
        this.applier = nailVtoApplierBase;
        this.i = i;
        this.list = list;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i, List list) {
        return new NailVtoApplierImplLambda11(nailVtoApplierBase, i, list);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from loadAndApplySkus leaves call() unchanged, since call declares throws
        // Exception.
        return this.applier.loadAndApplySkus(this.i, this.list);
    }
}
