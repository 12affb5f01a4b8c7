/*
 * When run, calls MakeupCam.enableFaceTracking for the captured cam, so the change can be queued
 * as a task.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda20 implements Runnable {
   private final MakeupCam cam;

   private MakeupCamLambda20(MakeupCam cam) {
      this.cam = cam;
   }

   public static Runnable create(MakeupCam cam) {
      return new MakeupCamLambda20(cam);
   }

   @Override
   public void run() {
      MakeupCam.enableFaceTracking(this.cam);
   }
}
