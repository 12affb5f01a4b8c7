/*
 * Error consumer that forwards each Throwable it receives to the captured ApplyCallback's
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda57 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda57(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda57(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value is cast to Throwable and passed on unchanged, once for each accept call.
        this.applyCallback.onFailure((Throwable) obj);
    }
}
