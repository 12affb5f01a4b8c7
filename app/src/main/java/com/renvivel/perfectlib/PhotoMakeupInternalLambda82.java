/*
 * Success consumer for a ReshapeEffectIdCallback: each accepted value is cast to a raw List and
 * handed to onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda82 implements Consumer {
    private final VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback;

    private PhotoMakeupInternalLambda82(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        this.reshapeEffectIdCallback = reshapeEffectIdCallback;
    }

    public static Consumer of(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        return new PhotoMakeupInternalLambda82(reshapeEffectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Only the List type is checked by the cast; a null value passes through to onSuccess,
        // while any other type throws ClassCastException.
        this.reshapeEffectIdCallback.onSuccess((List) obj);
    }
}
