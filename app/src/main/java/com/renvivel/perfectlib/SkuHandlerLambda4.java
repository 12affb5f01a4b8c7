/*
 * Consumer that reports the Boolean result of an update check to
 * CheckNeedToUpdateCallback.onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda4 implements Consumer {
    private final SkuHandler.CheckNeedToUpdateCallback callback;

    private SkuHandlerLambda4(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new SkuHandlerLambda4(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Boolean throws ClassCastException before the callback is called.
        this.callback.onSuccess((Boolean) obj);
    }
}
