package com.renvivel.perfectlib;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Callable that returns the result of NailVtoApplierBase.renderWithout for the captured applier,
 * int and Set, all fixed when the instance is built.
 */
final class NailVtoApplierImplLambda20 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;
    private final Set set;

    private NailVtoApplierImplLambda20(NailVtoApplierBase nailVtoApplierBase, int i, Set set) {
        this.applier = nailVtoApplierBase;
        this.i = i;
        this.set = set;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i, Set set) {
        return new NailVtoApplierImplLambda20(nailVtoApplierBase, i, set);
    }

    @Override
    public Object call() throws Exception {
        // Exceptions thrown by the access method propagate out of call() unchanged, as Callable
        // allows.
        return this.applier.renderWithout(this.i, this.set);
    }
}
