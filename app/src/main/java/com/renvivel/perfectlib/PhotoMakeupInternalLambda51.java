/*
 * Error consumer that passes each Throwable it receives to the captured ApplyCallback through
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda51 implements Consumer {
    private final List list;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda51(List list, VtoApplier.ApplyCallback applyCallback) {
        this.list = list;
        this.applyCallback = applyCallback;
    }

    public static Consumer create(List list, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda51(list, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The emitted value is cast to Throwable and delivered unchanged, so the callback sees the
        // original error object once per accept call.
        this.applyCallback.onFailure((Throwable) obj);
    }
}
