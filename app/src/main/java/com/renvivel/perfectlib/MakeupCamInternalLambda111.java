/*
 * RxJava BiFunction that pairs an ApplyEffectCtrl.Configuration with a FunStickerTemplate through
 * the static MakeupCamInternal.withSticker; create always returns the same stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

final class MakeupCamInternalLambda111 implements BiFunction {
    private static final MakeupCamInternalLambda111 instance = new MakeupCamInternalLambda111();

    private MakeupCamInternalLambda111() {
    }

    public static BiFunction create() {
        return instance;
    }

    @Override
    public Object apply(Object configuration, Object template) throws Exception {
        // Arguments must arrive as configuration then template, or the casts throw
        // ClassCastException.
        return MakeupCamInternal.withSticker((ApplyEffectCtrl.Configuration) configuration, (FunStickerTemplate) template);
    }
}
