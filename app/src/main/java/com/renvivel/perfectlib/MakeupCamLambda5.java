/*
 * When called, returns the result of MakeupCam.newFramebufferInstance for the captured flag, so
 * creation is put off until invocation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamLambda5 implements Callable {
   private final boolean flag;

   private MakeupCamLambda5(boolean flag) {
      this.flag = flag;
   }

   public static Callable create(boolean flag) {
      return new MakeupCamLambda5(flag);
   }

   @Override
   public Object call() throws Exception {
      return MakeupCam.newFramebufferInstance(this.flag);
   }
}
