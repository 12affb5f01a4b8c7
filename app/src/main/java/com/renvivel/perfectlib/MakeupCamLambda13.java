/*
 * When run, calls MakeupCam.disableFaceTracking for the captured cam, so the change can be queued
 * as a task.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda13 implements Runnable {
   private final MakeupCam cam;

   private MakeupCamLambda13(MakeupCam cam) {
      this.cam = cam;
   }

   public static Runnable create(MakeupCam cam) {
      return new MakeupCamLambda13(cam);
   }

   @Override
   public void run() {
      MakeupCam.disableFaceTracking(this.cam);
   }
}
