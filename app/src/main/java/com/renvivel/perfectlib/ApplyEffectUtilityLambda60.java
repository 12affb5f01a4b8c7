/*
 * Error Consumer that logs a warning that downloadThenUpdateOnNextSdkInit failed for the captured
 * SkuEntity's GUID.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLambda60 implements Consumer {
    private final SkuEntity entity;

    private ApplyEffectUtilityLambda60(SkuEntity skuEntity) {
        this.entity = skuEntity;
    }

    public static Consumer lambdaFactory$(SkuEntity skuEntity) {
        return new ApplyEffectUtilityLambda60(skuEntity);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The incoming Throwable is neither logged nor rethrown; only the GUID is written, so this
        // consumer does not record the cause.
        Log.warn("ApplyEffectUtility", "downloadThenUpdateOnNextSdkInit failed, guid=" + this.entity.getSkuGuid());
    }
}
