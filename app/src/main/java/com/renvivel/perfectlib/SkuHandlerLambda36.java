/*
 * Consumer that reports a stream error to SkuHandler.GetListCallback.onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda36 implements Consumer {
    private final SkuHandler.GetListCallback callback;

    private SkuHandlerLambda36(SkuHandler.GetListCallback getListCallback) {
        this.callback = getListCallback;
    }

    public static Consumer create(SkuHandler.GetListCallback getListCallback) {
        return new SkuHandlerLambda36(getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Unlike the sync error path, the Throwable is passed on as it is, without wrapping.
        this.callback.onFailure((Throwable) obj);
    }
}
