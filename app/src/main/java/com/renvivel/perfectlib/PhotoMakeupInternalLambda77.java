/*
 * Success consumer for an EffectIdCallback: each accepted value is cast to a raw List and given to
 * onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda77 implements Consumer {
    private final VtoApplier.EffectIdCallback effectIdCallback;

    private PhotoMakeupInternalLambda77(VtoApplier.EffectIdCallback effectIdCallback) {
        this.effectIdCallback = effectIdCallback;
    }

    public static Consumer of(VtoApplier.EffectIdCallback effectIdCallback) {
        return new PhotoMakeupInternalLambda77(effectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw cast checks only that the value is a List; element types are not checked, so a
        // mismatch shows up only when the callback reads the elements.
        this.effectIdCallback.onSuccess((List) obj);
    }
}
