/*
 * Callable that defers a call to the applier's collectIntensities until call is invoked, and
 * returns that method's result unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda40 implements Callable {
    private final NailVtoApplierBase applier;

    private NailVtoApplierImplLambda40(NailVtoApplierBase applier) {
        this.applier = applier;
    }

    public static Callable of(NailVtoApplierBase applier) {
        return new NailVtoApplierImplLambda40(applier);
    }

    @Override
    public Object call() throws Exception {
        return this.applier.collectIntensities();
    }
}
