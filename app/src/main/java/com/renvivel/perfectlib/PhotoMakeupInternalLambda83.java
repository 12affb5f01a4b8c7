/*
 * Adapts a reshape effect-id callback into an rx Consumer, built only through the static of
 * factory, so that a stream's failure is reported to that callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer for the reshape callback; the emitted value must be a Throwable.
 */
final class PhotoMakeupInternalLambda83 implements Consumer {
    private final VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback;

    private PhotoMakeupInternalLambda83(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        this.reshapeEffectIdCallback = reshapeEffectIdCallback;
    }

    public static Consumer of(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        return new PhotoMakeupInternalLambda83(reshapeEffectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any item that is not a Throwable fails the cast with ClassCastException before onFailure
        // runs.
        this.reshapeEffectIdCallback.onFailure((Throwable) obj);
    }
}
