/*
 * Error Consumer that forwards each received Throwable to onFailure on the captured
 * CheckNeedToUpdateWithGuidsCallback; create makes one instance per callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda64 implements Consumer {

    private final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private SkuHandlerLambda64(SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        return new SkuHandlerLambda64(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        // A non-Throwable input fails the cast with ClassCastException before the callback is
        // reached.
        this.callback.onFailure((Throwable) input);
    }
}
