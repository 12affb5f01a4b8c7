/*
 * When run, passes the captured VideoCallback and Throwable to MakeupCamClosure3.access$7000. Both
 * are fixed at creation, so the Runnable can be posted to another thread.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda3x2 implements Runnable {
   private final MakeupCam.VideoCallback callback;
   private final Throwable error;

   private MakeupCamLambda3x2(MakeupCam.VideoCallback callback, Throwable error) {
      this.callback = callback;
      this.error = error;
   }

   public static Runnable create(MakeupCam.VideoCallback callback, Throwable error) {
      return new MakeupCamLambda3x2(callback, error);
   }

   @Override
   public void run() {
      MakeupCamClosure3.access$7000(this.callback, this.error);
   }
}
