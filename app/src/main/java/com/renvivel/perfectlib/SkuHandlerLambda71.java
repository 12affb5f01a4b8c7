/*
 * Error-path Consumer for product-info lookups: it ignores whatever it receives and calls
 * onComplete on the captured callback with two empty maps.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Collections;

final class SkuHandlerLambda71 implements Consumer {

    private final SkuHandler.GetProductInfosWithGuidsCallback callback;

    private SkuHandlerLambda71(SkuHandler.GetProductInfosWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.GetProductInfosWithGuidsCallback callback) {

        return new SkuHandlerLambda71(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        // Collections.emptyMap returns immutable maps, so the callback must copy them before
        // adding entries.
        this.callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
    }
}
