/*
 * When run, passes the captured VideoCallback and long result to MakeupCamClosure3.access$6100.
 * The result is fixed at creation, so the Runnable can be posted elsewhere.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda3x1 implements Runnable {
   private final MakeupCam.VideoCallback callback;
   private final long result;

   private MakeupCamLambda3x1(MakeupCam.VideoCallback callback, long result) {
      this.callback = callback;
      this.result = result;
   }

   public static Runnable create(MakeupCam.VideoCallback callback, long result) {
      return new MakeupCamLambda3x1(callback, result);
   }

   @Override
   public void run() {
      MakeupCamClosure3.access$6100(this.callback, this.result);
   }
}
