/*
 * Consumer that reports an error from the update check to CheckNeedToUpdateCallback.onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda5 implements Consumer {
    private final SkuHandler.CheckNeedToUpdateCallback callback;

    private SkuHandlerLambda5(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new SkuHandlerLambda5(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Throwable goes to the callback as it is; a value that is not a Throwable throws
        // ClassCastException.
        this.callback.onFailure((Throwable) obj);
    }
}
