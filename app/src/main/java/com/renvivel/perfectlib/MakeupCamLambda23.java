/*
 * When run, passes the captured float to MakeupCam.applyPupilDistance for the captured cam.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda23 implements Runnable {
   private final MakeupCam cam;
   private final float value;

   private MakeupCamLambda23(MakeupCam cam, float value) {
      this.cam = cam;
      this.value = value;
   }

   /**
    * The value is fixed at creation. A different distance needs a new Runnable.
    */
   public static Runnable create(MakeupCam cam, float value) {
      return new MakeupCamLambda23(cam, value);
   }

   @Override
   public void run() {
      MakeupCam.applyPupilDistance(this.cam, this.value);
   }
}
