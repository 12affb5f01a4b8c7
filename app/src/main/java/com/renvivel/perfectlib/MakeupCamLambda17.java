/*
 * When called, runs cam.captureFrameFromBuffer with four captured flags, a byte buffer and its
 * width and height, and returns the result as an untyped Object.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamLambda17 implements Callable {
   private final MakeupCam cam;
   private final boolean firstFlag;
   private final boolean secondFlag;
   private final boolean thirdFlag;
   private final boolean fourthFlag;
   /**
    * Only the array reference is stored. Any write to the array between create and call is seen by
    * the capture.
    */
   private final byte[] buffer;
   private final int width;
   private final int height;

   private MakeupCamLambda17(MakeupCam cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, byte[] buffer, int width, int height) {
      this.cam = cam;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
      this.buffer = buffer;
      this.width = width;
      this.height = height;
   }

   /**
    * The flags keep their positional order, and width and height must describe the given buffer.
    * Swapping width and height also compiles without error.
    */
   public static Callable create(MakeupCam cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, byte[] buffer, int width, int height) {
      return new MakeupCamLambda17(cam, firstFlag, secondFlag, thirdFlag, fourthFlag, buffer, width, height);
   }

   @Override
   public Object call() throws Exception {
      return this.cam.captureFrameFromBuffer(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.buffer, this.width, this.height);
   }
}
