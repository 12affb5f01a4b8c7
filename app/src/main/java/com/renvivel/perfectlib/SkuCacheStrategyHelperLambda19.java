package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

/**
 * Logs the end of queryForCacheFirstThenUpdate. It captures nothing, so create always returns the
 * same instance.
 */
final class SkuCacheStrategyHelperLambda19 implements Action {
    private static final SkuCacheStrategyHelperLambda19 instance = new SkuCacheStrategyHelperLambda19();

    private SkuCacheStrategyHelperLambda19() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] end");
    }
}
