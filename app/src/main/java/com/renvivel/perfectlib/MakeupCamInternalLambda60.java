/*
 * Maps each EffectId to the result of MakeupCamInternal.beautyModeOf, as one shared stateless
 * RxJava Function.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda60 implements Function {
   private static final MakeupCamInternalLambda60 instance = new MakeupCamInternalLambda60();

   private MakeupCamInternalLambda60() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) throws Exception {
      // An input that is not an EffectId fails the cast.
      return MakeupCamInternal.beautyModeOf((EffectId)o);
   }
}
