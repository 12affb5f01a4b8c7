/*
 * The error consumer for an apply stream. It casts the delivered item to Throwable and passes it
 * to the captured ApplyCallback's onFailure, so stream errors reach the callback unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda21 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda21(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new PhotoMakeupInternalLambda21(callback);
    }

    @Override public void accept(Object input) throws Exception {
        callback.onFailure(((Throwable) input));
    }
}
