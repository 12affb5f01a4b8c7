package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Pulls the result out of a SkuSetCatalogResponse. It holds no state, so every create call returns
 * the same instance.
 */
final class SkuCacheStrategyHelperLambda15 implements Function {
    private static final SkuCacheStrategyHelperLambda15 instance = new SkuCacheStrategyHelperLambda15();

    private SkuCacheStrategyHelperLambda15() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * The input must be a SkuSetCatalogResponse; any other type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return ((SkuSetCatalogResponse) obj).getResult();
    }
}
