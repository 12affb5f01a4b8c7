package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Saves each SkuSetEnvelope through SkuCacheStrategyHelper.saveSkuSet and then emits its payload.
 * It holds no state, so one instance is shared.
 */
final class SkuCacheStrategyHelperLambda18 implements Function {
    private static final SkuCacheStrategyHelperLambda18 instance = new SkuCacheStrategyHelperLambda18();

    private SkuCacheStrategyHelperLambda18() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * Saving comes first: if saveSkuSet throws, no payload is emitted and the error travels
     * downstream.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        SkuCacheStrategyHelper.saveSkuSet((SkuSetCatalogResponse.SkuSetEnvelope) obj);
        return ((SkuSetCatalogResponse.SkuSetEnvelope) obj).payload;
    }
}
