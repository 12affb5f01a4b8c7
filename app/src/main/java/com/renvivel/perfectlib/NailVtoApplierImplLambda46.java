/*
 * Error consumer for an apply request: the Throwable delivered by the stream is forwarded with the
 * captured applier and ApplyCallback to NailVtoApplierBase.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda46 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda46(NailVtoApplierBase applier, NailVtoApplier.ApplyCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    /**
     * Construction stays private; each call returns a new instance bound to the given applier and
     * callback.
     */
    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImplLambda46(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
