package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

/**
 * Builds an Action that logs the end of downloadThenUpdateOnNextSdkInit for one captured
 * SkuEntity.
 */
final class SkuCacheStrategyHelperLambda4 implements Action {
    private final SkuEntity skuEntity;

    private SkuCacheStrategyHelperLambda4(SkuEntity skuEntity) {
        this.skuEntity = skuEntity;
    }

    public static Action create(SkuEntity skuEntity) {
        return new SkuCacheStrategyHelperLambda4(skuEntity);
    }

    /**
     * The guid comes from the entity at the moment run executes, not when the Action was created.
     */
    @Override
    public void run() throws Exception {
        Log.info("SkuCacheStrategyHelper", "[downloadThenUpdateOnNextSdkInit] end id=" + this.skuEntity.getSkuGuid());
    }
}
