/*
 * RxJava Consumer for the error path: each Throwable is handed to MakeupCamInternal.notifyFailure
 * with the captured VtoApplier.ApplyCallback. A non-Throwable element throws ClassCastException
 * inside accept.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda20 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private MakeupCamInternalLambda20(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new MakeupCamInternalLambda20(callback);
    }

    @Override
    public void accept(Object o) throws Exception {
        MakeupCamInternal.notifyFailure(this.callback, (Throwable) o);
    }
}
