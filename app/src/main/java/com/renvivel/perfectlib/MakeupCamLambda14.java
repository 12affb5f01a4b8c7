/*
 * When called, runs cam.captureFrame with four captured booleans and returns its result as an
 * untyped Object.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamLambda14 implements Callable {
   private final MakeupCam cam;
   private final boolean firstFlag;
   private final boolean secondFlag;
   private final boolean thirdFlag;
   private final boolean fourthFlag;

   private MakeupCamLambda14(MakeupCam cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
      this.cam = cam;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
   }

   /**
    * The four flags are passed to captureFrame in exactly this order. Since all share one type,
    * swapping two at a call site compiles but changes the capture.
    */
   public static Callable create(MakeupCam cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
      return new MakeupCamLambda14(cam, firstFlag, secondFlag, thirdFlag, fourthFlag);
   }

   @Override
   public Object call() throws Exception {
      return this.cam.captureFrame(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag);
   }
}
