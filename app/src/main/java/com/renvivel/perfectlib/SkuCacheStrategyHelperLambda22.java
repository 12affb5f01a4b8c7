/*
 * Error-recovery mapper. It logs the incoming Throwable as a warning, then substitutes the
 * captured envelope's payload, so a failed sku set insert still lets the stream continue with the
 * downloaded data.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;

/**
 * Error mapper: turns a Throwable into a value through SkuCacheStrategyHelper.access$16900, with
 * the captured SkuSetEnvelope available to build it.
 */
final class SkuCacheStrategyHelperLambda22 implements Function {
    private final SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope;

    private SkuCacheStrategyHelperLambda22(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        this.skuSetEnvelope = skuSetEnvelope;
    }

    public static Function create(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        return new SkuCacheStrategyHelperLambda22(skuSetEnvelope);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be a Throwable. Any other type throws ClassCastException here before the
        // payload is returned.
        Log.warn("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] insertSkuSetIfNeed failed", (Throwable) obj);
        return this.skuSetEnvelope.payload;
    }
}
