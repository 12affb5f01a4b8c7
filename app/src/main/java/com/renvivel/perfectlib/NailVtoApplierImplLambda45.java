/*
 * Success consumer for an apply request: the emitted value is cast to an Optional and passed with
 * the captured applier and ApplyCallback to NailVtoApplierBase.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda45 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda45(NailVtoApplierBase applier, NailVtoApplier.ApplyCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImplLambda45(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any emission that is not an Optional fails here with a ClassCastException, which is
        // thrown out of accept.
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (Optional) obj);
    }
}
