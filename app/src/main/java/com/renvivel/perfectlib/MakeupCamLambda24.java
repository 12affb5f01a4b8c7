/*
 * When called, runs MakeupCam.pauseAndRelease for the captured cam and returns its result untyped,
 * so nothing happens until it is invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamLambda24 implements Callable {
   private final MakeupCam cam;

   private MakeupCamLambda24(MakeupCam cam) {
      this.cam = cam;
   }

   public static Callable create(MakeupCam cam) {
      return new MakeupCamLambda24(cam);
   }

   @Override
   public Object call() throws Exception {
      return MakeupCam.pauseAndRelease(this.cam);
   }
}
