/*
 * Shared stateless BiFunction from create that merges an ApplyEffectCtrl.Configuration with a
 * FunStickerTemplate by calling the static MakeupCamInternal.withSticker and returning its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

final class MakeupCamInternalLambda112 implements BiFunction {
    private static final MakeupCamInternalLambda112 instance = new MakeupCamInternalLambda112();

    private MakeupCamInternalLambda112() {
    }

    public static BiFunction create() {
        return instance;
    }

    @Override
    public Object apply(Object configuration, Object template) throws Exception {
        // Swapping the two arguments makes the first cast fail with ClassCastException.
        return MakeupCamInternal.withSticker((ApplyEffectCtrl.Configuration) configuration, (FunStickerTemplate) template);
    }
}
