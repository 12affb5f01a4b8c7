/*
 * Wraps MakeupCamInternal.isEarrings as a Guava-style Predicate over EffectId, shared through one
 * stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda69 implements Predicate {
   private static final MakeupCamInternalLambda69 instance = new MakeupCamInternalLambda69();

   private MakeupCamInternalLambda69() {
   }

   public static Predicate getInstance() {
      return instance;
   }

   @Override
   public boolean apply(Object o) {
      // The cast fails for any element that is not an EffectId.
      return MakeupCamInternal.isEarrings((EffectId)o);
   }
}
