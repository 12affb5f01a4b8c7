/*
 * ApplyEffectCtrl.SkuIdGetter backed by a captured Map: each getIds call resolves the given
 * YMKPrimitiveData.Effect through MakeupCamInternal.getSkuIds. The map is held by reference, so
 * later lookups see any changes made to it after create.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.Map;

final class MakeupCamInternalLambda139 implements ApplyEffectCtrl.SkuIdGetter {
    private final Map map;

    private MakeupCamInternalLambda139(Map map) {
        this.map = map;
    }

    public static ApplyEffectCtrl.SkuIdGetter create(Map map) {
        return new MakeupCamInternalLambda139(map);
    }

    @Override
    public ApplyEffectCtrl.SkuIdGetter.Ids getIds(YMKPrimitiveData.Effect effect) {
        return MakeupCamInternal.getSkuIds(this.map, effect);
    }
}
