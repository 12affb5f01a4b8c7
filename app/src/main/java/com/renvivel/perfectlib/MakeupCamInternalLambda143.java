/*
 * Stateless RxJava BiFunction that merges an ApplyEffectCtrl.Configuration with a
 * FunStickerTemplate through MakeupCamInternal.withSticker, as in a zip step. The create method
 * returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

final class MakeupCamInternalLambda143 implements BiFunction {
    private static final MakeupCamInternalLambda143 INSTANCE = new MakeupCamInternalLambda143();

    private MakeupCamInternalLambda143() {
    }

    public static BiFunction create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object configuration, Object template) throws Exception {
        // The first argument must be the Configuration and the second the template; swapping the
        // sources that feed this BiFunction throws ClassCastException.
        return MakeupCamInternal.withSticker((ApplyEffectCtrl.Configuration) configuration, (FunStickerTemplate) template);
    }
}
