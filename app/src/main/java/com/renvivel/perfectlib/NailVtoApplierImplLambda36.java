/*
 * Defers collectProductIds until call(), passing the captured boolean and returning its result
 * untouched; this is the same capture and call that Lambda28 makes.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda36 implements Callable {
    private final NailVtoApplierBase applier;
    private final boolean flag;

    private NailVtoApplierImplLambda36(NailVtoApplierBase nailVtoApplierBase, boolean flag) {
        this.applier = nailVtoApplierBase;
        this.flag = flag;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, boolean flag) {
        return new NailVtoApplierImplLambda36(nailVtoApplierBase, flag);
    }

    @Override
    public Object call() throws Exception {
        return this.applier.collectProductIds(this.flag);
    }
}
