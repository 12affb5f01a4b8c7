/*
 * Success Consumer that logs, at info level, that downloadThenUpdateOnNextSdkInit finished for the
 * captured SkuEntity.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLambda59 implements Consumer {
    private final SkuEntity entity;

    private ApplyEffectUtilityLambda59(SkuEntity skuEntity) {
        this.entity = skuEntity;
    }

    public static Consumer lambdaFactory$(SkuEntity skuEntity) {
        return new ApplyEffectUtilityLambda59(skuEntity);
    }

    @Override
    public void accept(Object skuEntity) throws Exception {
        // The GUID comes from the entity captured at creation. The emitted value is ignored, so
        // the message names that captured entity.
        Log.info("ApplyEffectUtility", "downloadThenUpdateOnNextSdkInit task done, guid=" + this.entity.getSkuGuid());
    }
}
