/*
 * Casts each emitted value to LiveMakeupCtrl.CaptureResult and passes it, with the captured
 * PictureCallback, to MakeupCam.deliverPicture.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda18 implements Consumer {
   private final MakeupCam.PictureCallback callback;

   private MakeupCamLambda18(MakeupCam.PictureCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.PictureCallback callback) {
      return new MakeupCamLambda18(callback);
   }

   @Override
   public void accept(Object result) throws Exception {
      // A value of any other type throws ClassCastException here, before the callback runs.
      MakeupCam.deliverPicture(this.callback, (LiveMakeupCtrl.CaptureResult) result);
   }
}
