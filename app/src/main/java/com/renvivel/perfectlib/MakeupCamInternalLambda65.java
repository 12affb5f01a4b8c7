/*
 * Combines an ApplyEffectCtrl.Configuration and a FunStickerTemplate into one result through
 * MakeupCamInternal.withSticker, as a shared stateless RxJava BiFunction that pairs one value from
 * each input.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

final class MakeupCamInternalLambda65 implements BiFunction {
   private static final MakeupCamInternalLambda65 instance = new MakeupCamInternalLambda65();

   private MakeupCamInternalLambda65() {
   }

   public static BiFunction getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o1, Object o2) throws Exception {
      // The first argument must be the Configuration and the second the template, or a cast fails.
      return MakeupCamInternal.withSticker((ApplyEffectCtrl.Configuration)o1, (FunStickerTemplate)o2);
   }
}
