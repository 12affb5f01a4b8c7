/*
 * When run, calls stopVideo on the captured cam.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class MakeupCamLambda30 implements Action {
   private final MakeupCam cam;

   private MakeupCamLambda30(MakeupCam cam) {
      this.cam = cam;
   }

   /**
    * The returned Action holds the cam, so every run stops video on that same instance.
    */
   public static Action create(MakeupCam cam) {
      return new MakeupCamLambda30(cam);
   }

   @Override
   public void run() {
      this.cam.stopVideo();
   }
}
