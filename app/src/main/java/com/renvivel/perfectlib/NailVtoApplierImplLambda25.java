/*
 * Sends a reactive success value to the applier's success handler, with an ApplyCallback that
 * stays the same for every accept on this instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Consumer that receives an Optional and forwards it with the captured ApplyCallback to
 * NailVtoApplierBase.onSucceeded on the captured applier.
 */
final class NailVtoApplierImplLambda25 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda25(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = nailVtoApplierBase;
        this.callback = applyCallback;
    }

    /**
     * A new instance is made per call; the callback is bound here and cannot be changed later.
     */
    public static Consumer create(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImplLambda25(nailVtoApplierBase, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any non-null value that is not an Optional makes accept throw ClassCastException before
        // onSucceeded is reached; null goes through as null.
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (Optional) obj);
    }
}
