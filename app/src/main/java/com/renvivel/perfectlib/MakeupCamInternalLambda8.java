/*
 * Maps template action hints to applier action hints through the single instance that
 * getInstance() returns; it holds no state, so one instance serves every stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless, shared conversion of each FunStickerTemplate.ActionHint into a
 * VtoApplier.FunStickerActionHint.
 */
final class MakeupCamInternalLambda8 implements Function {
   private static final MakeupCamInternalLambda8 instance = new MakeupCamInternalLambda8();

   private MakeupCamInternalLambda8() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) {
      // Input of any other type throws ClassCastException.
      return VtoApplier.FunStickerActionHint.fromTemplateHint((FunStickerTemplate.ActionHint)o);
   }
}
