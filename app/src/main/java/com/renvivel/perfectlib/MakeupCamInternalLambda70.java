/*
 * Defers MakeupCamInternal.clearAllConfiguration with a captured flag into a Callable. The
 * clearing happens on each call(), not at creation, and its result is returned unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda70 implements Callable {
   private final MakeupCamInternal internal;
   private final boolean flag;

   private MakeupCamInternalLambda70(MakeupCamInternal internal, boolean flag) {
      this.internal = internal;
      this.flag = flag;
   }

   public static Callable create(MakeupCamInternal internal, boolean flag) {
      return new MakeupCamInternalLambda70(internal, flag);
   }

   @Override
   public Object call() throws Exception {
      return this.internal.clearAllConfiguration(this.flag);
   }
}
