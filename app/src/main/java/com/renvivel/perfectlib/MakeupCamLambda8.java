/*
 * Takes each value as a Runnable and queues it on the captured CameraView with queueEvent, so the
 * runnable runs on the view's event queue rather than the caller's thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda8 implements Consumer {
   private final CameraView cameraView;

   private MakeupCamLambda8(CameraView cameraView) {
      this.cameraView = cameraView;
   }

   public static Consumer create(CameraView cameraView) {
      return new MakeupCamLambda8(cameraView);
   }

   @Override
   public void accept(Object runnable) {
      this.cameraView.queueEvent((Runnable) runnable);
   }
}
