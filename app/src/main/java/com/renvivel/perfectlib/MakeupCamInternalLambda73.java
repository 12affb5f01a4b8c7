/*
 * Defers MakeupCamInternal.collectEffectIds into a Callable bound to one instance. The collection
 * runs at call() time, so it reflects the instance's state at that moment.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda73 implements Callable {
   private final MakeupCamInternal internal;

   private MakeupCamInternalLambda73(MakeupCamInternal internal) {
      this.internal = internal;
   }

   public static Callable create(MakeupCamInternal internal) {
      return new MakeupCamInternalLambda73(internal);
   }

   @Override
   public Object call() throws Exception {
      return this.internal.collectEffectIds();
   }
}
