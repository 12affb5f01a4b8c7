package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Converts a SkuRecord into a SkuEntity. It keeps no state, so create returns one shared instance.
 */
final class SkuCacheStrategyHelperLambda7 implements Function {
    private static final SkuCacheStrategyHelperLambda7 instance = new SkuCacheStrategyHelperLambda7();

    private SkuCacheStrategyHelperLambda7() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * Every call constructs a new SkuEntity from the record, so two calls with the same record
     * give two distinct entities.
     */
    @Override
    public Object apply(Object obj) {
        return new SkuEntity((SkuRecord) obj);
    }
}
