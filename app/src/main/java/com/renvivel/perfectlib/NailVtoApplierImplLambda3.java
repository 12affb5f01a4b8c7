/*
 * Defers applyLookFromDatabase until call(), passing the int and String fixed at construction and
 * returning its result; a null String is stored and passed on without any check.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda3 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;
    private final String str;

    private NailVtoApplierImplLambda3(NailVtoApplierBase nailVtoApplierBase, int i, String str) {
        this.applier = nailVtoApplierBase;
        this.i = i;
        this.str = str;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i, String str) {
        return new NailVtoApplierImplLambda3(nailVtoApplierBase, i, str);
    }

    @Override
    public Object call() throws Exception {
        return this.applier.applyLookFromDatabase(this.i, this.str);
    }
}
