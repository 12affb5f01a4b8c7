/*
 * Casts each emitted error to Throwable and reports it, with the captured PictureCallback, through
 * MakeupCam.deliverPictureFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda19 implements Consumer {
   private final MakeupCam.PictureCallback callback;

   private MakeupCamLambda19(MakeupCam.PictureCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.PictureCallback callback) {
      return new MakeupCamLambda19(callback);
   }

   @Override
   public void accept(Object error) throws Exception {
      MakeupCam.deliverPictureFailure(this.callback, (Throwable) error);
   }
}
