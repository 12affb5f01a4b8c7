/*
 * Sends a reactive List result to the success handler that takes an EffectIdCallback, with the
 * callback fixed for the life of the instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer that receives a List and forwards it with the captured EffectIdCallback to
 * NailVtoApplierBase.onSucceeded on the captured applier.
 */
final class NailVtoApplierImplLambda29 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.EffectIdCallback callback;

    private NailVtoApplierImplLambda29(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.EffectIdCallback effectIdCallback) {
        this.applier = nailVtoApplierBase;
        this.callback = effectIdCallback;
    }

    /**
     * Each call builds a separate instance bound to the given callback.
     */
    public static Consumer create(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.EffectIdCallback effectIdCallback) {
        return new NailVtoApplierImplLambda29(nailVtoApplierBase, effectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw List cast does not check element types; only a non-List value makes accept throw
        // ClassCastException, and a null reaches onSucceeded as null.
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (List) obj);
    }
}
