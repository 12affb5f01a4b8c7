/*
 * Error-path Consumer for SKU-info lookups: it ignores the received value and calls onComplete on
 * the captured callback with two immutable empty maps from Collections.emptyMap, which the
 * callback must copy before adding entries.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Collections;

final class SkuHandlerLambda79 implements Consumer {

    private final SkuHandler.GetSkuInfosWithGuidsCallback callback;

    private SkuHandlerLambda79(SkuHandler.GetSkuInfosWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.GetSkuInfosWithGuidsCallback callback) {

        return new SkuHandlerLambda79(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        this.callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
    }
}
