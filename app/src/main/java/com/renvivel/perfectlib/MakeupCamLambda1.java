/*
 * When called, creates a MakeupCam through MakeupCam.newInstance with the captured camera view and
 * flag, so creation happens on whichever thread invokes it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamLambda1 implements Callable {
   private final CameraView cameraView;
   private final boolean flag;

   private MakeupCamLambda1(CameraView cameraView, boolean flag) {
      this.cameraView = cameraView;
      this.flag = flag;
   }

   /**
    * The result is a raw Callable, so callers must cast the returned Object.
    */
   public static Callable create(CameraView cameraView, boolean flag) {
      return new MakeupCamLambda1(cameraView, flag);
   }

   @Override
   public Object call() throws Exception {
      return MakeupCam.newInstance(this.cameraView, this.flag);
   }
}
