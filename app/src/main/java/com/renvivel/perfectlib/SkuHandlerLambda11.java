/*
 * Consumer adapter that forwards a received Throwable to a CheckNeedToUpdateCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda11 implements Consumer {
    private final SkuHandler.CheckNeedToUpdateCallback callback;

    private SkuHandlerLambda11(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new SkuHandlerLambda11(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast requires a Throwable; any other value throws from accept, and onFailure is
        // never called.
        this.callback.onFailure((Throwable) obj);
    }
}
