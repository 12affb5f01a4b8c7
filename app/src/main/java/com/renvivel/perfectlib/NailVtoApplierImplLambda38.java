/*
 * Error-path consumer for a product-id request: the Throwable delivered by the reactive stream is
 * passed with the captured applier and callback to NailVtoApplierBase.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda38 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ProductIdCallback callback;

    private NailVtoApplierImplLambda38(NailVtoApplierBase applier, NailVtoApplier.ProductIdCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.ProductIdCallback callback) {
        return new NailVtoApplierImplLambda38(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes the stream delivers a Throwable here, which is what an error consumer
        // receives.
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
