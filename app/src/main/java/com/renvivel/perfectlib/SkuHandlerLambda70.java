/*
 * Success Consumer for product-info lookups: it hands each received List, together with the
 * callback captured by create, to SkuHandler.deliverProductInfos, which decides how the callback
 * is invoked.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda70 implements Consumer {

    private final SkuHandler.GetProductInfosWithGuidsCallback callback;

    private SkuHandlerLambda70(SkuHandler.GetProductInfosWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.GetProductInfosWithGuidsCallback callback) {

        return new SkuHandlerLambda70(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        SkuHandler.deliverProductInfos(this.callback, (List) input);
    }
}
