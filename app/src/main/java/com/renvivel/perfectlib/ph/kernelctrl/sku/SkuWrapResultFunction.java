/*
 * Final pipeline step: wraps the list gathered by toList, which holds the records of every batch,
 * into a value SkuQueryResult; an empty list is still a value, not an error.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collection;

final class SkuWrapResultFunction implements Function {

    private static final SkuWrapResultFunction INSTANCE = new SkuWrapResultFunction();

    private SkuWrapResultFunction() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new SkuQueryResult((Collection<SkuRecord>) o);
    }
}
