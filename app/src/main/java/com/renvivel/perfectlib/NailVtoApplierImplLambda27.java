/*
 * Delays a failure report for an effect-id request until run is called; each run makes one call to
 * onFailed with the Throwable and callback fixed at construction.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands a stored Throwable and EffectIdCallback to NailVtoApplierBase.onFailed;
 * it takes the effect-id callback type rather than ApplyCallback.
 */
final class NailVtoApplierImplLambda27 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable throwable;
    private final NailVtoApplier.EffectIdCallback callback;

    private NailVtoApplierImplLambda27(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.EffectIdCallback effectIdCallback) {
        this.applier = nailVtoApplierBase;
        this.throwable = throwable;
        this.callback = effectIdCallback;
    }

    /**
     * A new instance per call; the same failure can be reported more than once if the returned
     * Runnable is run repeatedly.
     */
    public static Runnable create(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.EffectIdCallback effectIdCallback) {
        return new NailVtoApplierImplLambda27(nailVtoApplierBase, throwable, effectIdCallback);
    }

    @Override
    public void run() {
        // Neither stored value is checked for null here; both go to onFailed exactly as given to
        // create.
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.throwable);
    }
}
