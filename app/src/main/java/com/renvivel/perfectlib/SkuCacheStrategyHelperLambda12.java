package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Drops whatever value reaches it and emits the captured SkuRecord instead.
 */
final class SkuCacheStrategyHelperLambda12 implements Function {
    private final SkuRecord skuRecord;

    private SkuCacheStrategyHelperLambda12(SkuRecord skuRecord) {
        this.skuRecord = skuRecord;
    }

    public static Function create(SkuRecord skuRecord) {
        return new SkuCacheStrategyHelperLambda12(skuRecord);
    }

    /**
     * The input is ignored, so a stage using this function passes on the same record whatever the
     * previous stage produced.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return this.skuRecord;
    }
}
