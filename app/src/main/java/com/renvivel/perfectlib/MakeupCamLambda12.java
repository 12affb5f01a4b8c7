/*
 * When run, calls MakeupCam.releaseLiveCtrl for the captured cam, so the release can be queued as
 * a task.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda12 implements Runnable {
   private final MakeupCam cam;

   private MakeupCamLambda12(MakeupCam cam) {
      this.cam = cam;
   }

   public static Runnable create(MakeupCam cam) {
      return new MakeupCamLambda12(cam);
   }

   @Override
   public void run() {
      MakeupCam.releaseLiveCtrl(this.cam);
   }
}
