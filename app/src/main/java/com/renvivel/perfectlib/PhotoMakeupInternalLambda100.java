/*
 * Turns an ApplyCallback into a reactive Consumer whose accept reports the received item as a
 * failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda100 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda100(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda100(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a Throwable makes this cast throw ClassCastException, which escapes
        // accept.
        this.callback.onFailure((Throwable) obj);
    }
}
