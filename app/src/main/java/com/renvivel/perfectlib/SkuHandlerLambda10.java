/*
 * Consumer adapter that hands each value it receives to a CheckNeedToUpdateCallback's onSuccess as
 * a Boolean.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda10 implements Consumer {
    private final SkuHandler.CheckNeedToUpdateCallback callback;

    private SkuHandlerLambda10(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new SkuHandlerLambda10(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any value that is not a Boolean fails the cast and throws from accept before the
        // callback is reached.
        this.callback.onSuccess((Boolean) obj);
    }
}
