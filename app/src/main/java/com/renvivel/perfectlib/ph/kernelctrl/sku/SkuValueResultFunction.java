/*
 * flatMapIterable step that unwraps each SkuQueryResult into its record collection; an error
 * result rethrows its error here, which fails the stream downstream.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuValueResultFunction implements Function {

    private static final SkuValueResultFunction INSTANCE = new SkuValueResultFunction();

    private SkuValueResultFunction() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        SkuQueryResult skuQueryResult = (SkuQueryResult) o;
        return skuQueryResult.getOrThrow();
    }
}
