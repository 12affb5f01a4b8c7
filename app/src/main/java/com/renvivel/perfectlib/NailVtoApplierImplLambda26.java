package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Consumer that receives a Throwable and forwards it with the captured ApplyCallback to
 * NailVtoApplierBase.onFailed on the captured applier.
 */
final class NailVtoApplierImplLambda26 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda26(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = nailVtoApplierBase;
        this.callback = applyCallback;
    }

    public static Consumer create(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImplLambda26(nailVtoApplierBase, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast means a non-Throwable argument fails with ClassCastException; a null argument
        // passes through unchanged.
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
