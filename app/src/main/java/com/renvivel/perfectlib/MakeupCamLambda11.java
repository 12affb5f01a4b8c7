/*
 * When run, calls the static MakeupCam.scheduleFilterUpdate for the captured cam, so the call can
 * be handed to a queue or executor.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda11 implements Runnable {
   private final MakeupCam cam;

   private MakeupCamLambda11(MakeupCam cam) {
      this.cam = cam;
   }

   /**
    * The cam is captured here and stays fixed for every later run of the returned Runnable.
    */
   public static Runnable create(MakeupCam cam) {
      return new MakeupCamLambda11(cam);
   }

   @Override
   public void run() {
      MakeupCam.scheduleFilterUpdate(this.cam);
   }
}
