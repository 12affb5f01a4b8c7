/*
 * Adapts an RxJava error consumer to an ApplyCallback, so each Throwable given to accept is
 * reported through the callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda64 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda64(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer of(VtoApplier.ApplyCallback callback) {
        return new PhotoMakeupInternalLambda64(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable argument throws ClassCastException out of accept, and the callback is
        // never reached.
        this.callback.onFailure((Throwable) obj);
    }
}
