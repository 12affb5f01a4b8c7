/*
 * Error consumer that forwards each Throwable it receives to the captured ApplyCallback's
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda45 implements Consumer {
    private final ImmutableList immutableList;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda45(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        this.immutableList = immutableList;
        this.applyCallback = applyCallback;
    }

    public static Consumer create(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda45(immutableList, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast to Throwable keeps the original error object, so the callback gets exactly what
        // was emitted, once per accept call.
        this.applyCallback.onFailure((Throwable) obj);
    }
}
