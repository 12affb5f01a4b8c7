/*
 * Consumer that delivers a list of SKU sets to GetSkuSetListCallback.onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda41 implements Consumer {
    private final SkuHandler.GetSkuSetListCallback callback;

    private SkuHandlerLambda41(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        this.callback = getSkuSetListCallback;
    }

    public static Consumer create(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        return new SkuHandlerLambda41(getSkuSetListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list is handed over as the same instance; a value that is not a List throws
        // ClassCastException first.
        this.callback.onSuccess((List) obj);
    }
}
