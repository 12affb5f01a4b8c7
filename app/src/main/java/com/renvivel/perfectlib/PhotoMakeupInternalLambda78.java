/*
 * Sends each Throwable it accepts to an EffectIdCallback's onFailure, giving an RxJava error path
 * a callback target.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda78 implements Consumer {
    private final VtoApplier.EffectIdCallback effectIdCallback;

    private PhotoMakeupInternalLambda78(VtoApplier.EffectIdCallback effectIdCallback) {
        this.effectIdCallback = effectIdCallback;
    }

    public static Consumer of(VtoApplier.EffectIdCallback effectIdCallback) {
        return new PhotoMakeupInternalLambda78(effectIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast requires a Throwable; any other value makes ClassCastException escape accept
        // before the callback is reached.
        this.effectIdCallback.onFailure((Throwable) obj);
    }
}
