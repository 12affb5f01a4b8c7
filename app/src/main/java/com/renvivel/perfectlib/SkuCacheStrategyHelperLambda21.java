/*
 * Saves the captured envelope through SkuCacheStrategyHelper.saveSkuSet, then returns that
 * envelope's payload. The emitted value is ignored, so every call saves the same envelope again.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Two-envelope mapper: passes the captured SkuSetEnvelope first and the emitted one second to
 * SkuCacheStrategyHelper.access$13900.
 */
final class SkuCacheStrategyHelperLambda21 implements Function {
    private final SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope;

    private SkuCacheStrategyHelperLambda21(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        this.skuSetEnvelope = skuSetEnvelope;
    }

    public static Function create(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        return new SkuCacheStrategyHelperLambda21(skuSetEnvelope);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Saving runs before the payload is returned. If saveSkuSet throws, the stream gets an
        // error instead of the payload.
        SkuCacheStrategyHelper.saveSkuSet(this.skuSetEnvelope);
        return this.skuSetEnvelope.payload;
    }
}
