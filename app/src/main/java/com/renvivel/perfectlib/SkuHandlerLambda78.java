/*
 * Success Consumer for SKU-info lookups: it passes each received List and the captured
 * GetSkuInfosWithGuidsCallback to SkuHandler.deliverSkuInfos, leaving that method to decide how
 * the callback is invoked.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda78 implements Consumer {

    private final SkuHandler.GetSkuInfosWithGuidsCallback callback;

    private SkuHandlerLambda78(SkuHandler.GetSkuInfosWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.GetSkuInfosWithGuidsCallback callback) {

        return new SkuHandlerLambda78(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        SkuHandler.deliverSkuInfos(this.callback, (List) input);
    }
}
