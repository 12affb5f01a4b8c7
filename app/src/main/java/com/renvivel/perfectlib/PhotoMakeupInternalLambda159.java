/*
 * A SkuIdGetter that finds an effect's SKU ids by passing the captured map and the effect to
 * PhotoMakeupInternal.getSkuIds. The map is held by reference, so later changes to it are seen by
 * later lookups.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.Map;

final class PhotoMakeupInternalLambda159 implements ApplyEffectCtrl.SkuIdGetter {
    private final Map skuIdMap;

    private PhotoMakeupInternalLambda159(Map skuIdMap) {
        this.skuIdMap = skuIdMap;
    }

    public static ApplyEffectCtrl.SkuIdGetter create(Map skuIdMap) {
        return new PhotoMakeupInternalLambda159(skuIdMap);
    }

    @Override public ApplyEffectCtrl.SkuIdGetter.Ids getIds(YMKPrimitiveData.Effect effect) {
        return PhotoMakeupInternal.getSkuIds(skuIdMap, effect);
    }
}
