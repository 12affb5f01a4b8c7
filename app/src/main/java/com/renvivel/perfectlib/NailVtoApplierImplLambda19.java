package com.renvivel.perfectlib;

/**
 * Runnable that hands a stored Throwable and ApplyCallback to NailVtoApplierBase.onFailed on
 * the given applier; both values are fixed when the instance is built.
 */
final class NailVtoApplierImplLambda19 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable throwable;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda19(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = nailVtoApplierBase;
        this.throwable = throwable;
        this.callback = applyCallback;
    }

    public static Runnable create(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImplLambda19(nailVtoApplierBase, throwable, applyCallback);
    }

    @Override
    public void run() {
        // The throwable and callback are passed exactly as captured, so a null captured at
        // creation reaches the access method unchanged.
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.throwable);
    }
}
