/*
 * Delays a failure report for a product-id request until run is called; each run makes one call to
 * onFailed with the values stored at construction, so repeated runs report again.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands a stored Throwable and ProductIdCallback to NailVtoApplierBase.onFailed;
 * it takes the product-id callback type rather than ApplyCallback.
 */
final class NailVtoApplierImplLambda35 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable throwable;
    private final NailVtoApplier.ProductIdCallback callback;

    private NailVtoApplierImplLambda35(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.ProductIdCallback productIdCallback) {
        this.applier = nailVtoApplierBase;
        this.throwable = throwable;
        callback = productIdCallback;
    }

    /**
     * Builds a new instance per call; the Throwable and callback cannot be changed afterwards.
     */
    public static Runnable create(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.ProductIdCallback productIdCallback) {
        return new NailVtoApplierImplLambda35(nailVtoApplierBase, throwable, productIdCallback);
    }

    @Override
    public void run() {
        // Neither stored value is checked for null here; both reach onFailed exactly as given to
        // create.
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.throwable);
    }
}
