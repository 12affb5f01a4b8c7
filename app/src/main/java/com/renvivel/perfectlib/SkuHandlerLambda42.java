/*
 * Consumer that reports an error from a SKU-set stream to GetSkuSetListCallback.onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda42 implements Consumer {
    private final SkuHandler.GetSkuSetListCallback callback;

    private SkuHandlerLambda42(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        this.callback = getSkuSetListCallback;
    }

    public static Consumer create(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        return new SkuHandlerLambda42(getSkuSetListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Throwable is passed on unwrapped, the same as the GetListCallback failure path.
        this.callback.onFailure((Throwable) obj);
    }
}
