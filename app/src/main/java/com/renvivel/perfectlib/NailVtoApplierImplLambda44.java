/*
 * Callable that defers applyIntensities on the applier, passing the int and Map fixed at
 * construction, and returns whatever that call returns.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda44 implements Callable {
    private final NailVtoApplierBase applier;
    private final int number;
    private final Map map;

    private NailVtoApplierImplLambda44(NailVtoApplierBase applier, int number, Map map) {
        this.applier = applier;
        this.number = number;
        this.map = map;
    }

    public static Callable of(NailVtoApplierBase applier, int number, Map map) {
        return new NailVtoApplierImplLambda44(applier, number, map);
    }

    @Override
    public Object call() throws Exception {
        // The constructor stores the map reference without copying it, so changes made to that map
        // before call runs are what applyIntensities sees.
        return this.applier.applyIntensities(this.number, this.map);
    }
}
