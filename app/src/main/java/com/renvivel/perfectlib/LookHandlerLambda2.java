/*
 * Consumer that forwards an emitted Boolean to CheckNeedToUpdateCallback.onSuccess. It is the
 * success counterpart of LookHandlerLambda3, which reports errors to the same callback type.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda2 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback;

    private LookHandlerLambda2(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.checkNeedToUpdateCallback = checkNeedToUpdateCallback;
    }

    public static Consumer create(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new LookHandlerLambda2(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The emitted value must be a Boolean, or the cast throws ClassCastException before the
        // callback is reached.
        this.checkNeedToUpdateCallback.onSuccess((Boolean) obj);
    }
}
