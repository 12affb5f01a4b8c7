/*
 * When run, calls the cam's own scheduleFilterUpdate directly, not the static
 * MakeupCam.scheduleFilterUpdate that takes the cam.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda22 implements Runnable {
   private final MakeupCam cam;

   private MakeupCamLambda22(MakeupCam cam) {
      this.cam = cam;
   }

   public static Runnable create(MakeupCam cam) {
      return new MakeupCamLambda22(cam);
   }

   @Override
   public void run() {
      this.cam.scheduleFilterUpdate();
   }
}
