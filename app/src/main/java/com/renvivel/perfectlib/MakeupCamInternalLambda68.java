/*
 * Turns MakeupCamInternal.mapReshapeEffectId, bound to one instance, into an RxJava Function over
 * ReshapeEffectId values.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda68 implements Function {
   private final MakeupCamInternal internal;

   private MakeupCamInternalLambda68(MakeupCamInternal internal) {
      this.internal = internal;
   }

   public static Function create(MakeupCamInternal internal) {
      return new MakeupCamInternalLambda68(internal);
   }

   @Override
   public Object apply(Object o) {
      // The cast fails for anything that is not a ReshapeEffectId.
      return this.internal.mapReshapeEffectId((ReshapeEffectId)o);
   }
}
