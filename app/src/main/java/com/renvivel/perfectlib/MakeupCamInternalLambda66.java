/*
 * Maps each EffectId through MakeupCamInternal.skuSetEffectId, as one shared stateless RxJava
 * Function.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda66 implements Function {
   private static final MakeupCamInternalLambda66 instance = new MakeupCamInternalLambda66();

   private MakeupCamInternalLambda66() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) throws Exception {
      // Inputs that are not EffectId instances fail the cast with ClassCastException.
      return MakeupCamInternal.skuSetEffectId((EffectId)o);
   }
}
