/*
 * Adapts a success path of a reactive subscription: each emitted value is cast to a List and
 * handed, with the captured applier and product-id callback, to NailVtoApplierBase.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class NailVtoApplierImplLambda37 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ProductIdCallback callback;

    private NailVtoApplierImplLambda37(NailVtoApplierBase applier, NailVtoApplier.ProductIdCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    /**
     * The constructor is private, so this static factory is the only way to build an instance.
     */
    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.ProductIdCallback callback) {
        return new NailVtoApplierImplLambda37(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (List) obj);
    }
}
