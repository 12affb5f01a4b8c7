/*
 * Defers renderCleared until call(); building the Callable does no work, and the captured int is
 * the only value passed on.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that returns the result of NailVtoApplierBase.renderCleared for the captured applier and
 * int.
 */
final class NailVtoApplierImplLambda24 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;

    private NailVtoApplierImplLambda24(NailVtoApplierBase nailVtoApplierBase, int i) {
        this.applier = nailVtoApplierBase;
        this.i = i;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i) {
        return new NailVtoApplierImplLambda24(nailVtoApplierBase, i);
    }

    @Override
    public Object call() throws Exception {
        // The result of renderCleared comes back as a plain Object with no cast or check, and its
        // exceptions propagate through call().
        return this.applier.renderCleared(this.i);
    }
}
