/*
 * Used as onErrorReturn in SkuMetadataLoader: turns a stream error, such as a SkuNotFoundException
 * from SkuCheckFunction, into an error SkuQueryResult that is emitted as an ordinary item.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collection;

final class SkuErrorResultFunction implements Function {

    private static final SkuErrorResultFunction INSTANCE = new SkuErrorResultFunction();

    private SkuErrorResultFunction() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new SkuQueryResult<Collection<SkuRecord>>((Throwable) o);

    }
}
