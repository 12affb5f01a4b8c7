/*
 * Wraps a Cancelable as a Runnable, so running it calls cancel on that Cancelable; create is the
 * only way to build one.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImplLambda1 implements Runnable {
    private final Cancelable cancelable;

    private NailVtoApplierImplLambda1(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Runnable create(Cancelable cancelable) {
        return new NailVtoApplierImplLambda1(cancelable);
    }

    @Override
    public void run() {
        this.cancelable.cancel();
    }
}
