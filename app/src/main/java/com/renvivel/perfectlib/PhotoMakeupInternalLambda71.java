/*
 * Error-side consumer for an ApplyCallback: each Throwable that accept receives is passed to
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda71 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda71(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer of(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda71(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The callback gets the received Throwable itself, unwrapped, so its type and cause are
        // exactly what accept was given.
        this.applyCallback.onFailure((Throwable) obj);
    }
}
