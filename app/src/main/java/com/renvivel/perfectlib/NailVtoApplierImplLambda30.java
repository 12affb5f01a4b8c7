/*
 * Sends a reactive error to the failure handler that takes an EffectIdCallback, with the callback
 * fixed once when create builds the instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Consumer that receives a Throwable and forwards it with the captured EffectIdCallback to
 * NailVtoApplierBase.onFailed on the captured applier.
 */
final class NailVtoApplierImplLambda30 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.EffectIdCallback callback;

    private NailVtoApplierImplLambda30(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.EffectIdCallback effectIdCallback) {
        this.applier = nailVtoApplierBase;
        this.callback = effectIdCallback;
    }

    /**
     * Each call allocates a new instance; nothing is shared between consumers.
     */
    public static Consumer create(NailVtoApplierBase nailVtoApplierBase, NailVtoApplier.EffectIdCallback effectIdCallback) {
        return new NailVtoApplierImplLambda30(nailVtoApplierBase, effectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A null passes this cast and reaches onFailed as null; only a non-null value that is not
        // a Throwable makes accept throw ClassCastException.
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
