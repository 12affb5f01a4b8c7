/*
 * Failure-side Rx Consumer: each error the stream emits is cast to Throwable and passed to
 * onFailure of the apply callback captured by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer that routes a stream failure to the captured apply callback.
 */
final class PhotoMakeupInternalLambda105 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda105(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda105(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Throwable reaches the callback unchanged, with no wrapping, so its original type is
        // kept.
        this.callback.onFailure((Throwable) obj);
    }
}
