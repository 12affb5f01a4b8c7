/*
 * Casts each emitted error to Throwable and reports it to the captured CreateCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda4 implements Consumer {
   private final MakeupCam.CreateCallback callback;

   private MakeupCamLambda4(MakeupCam.CreateCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.CreateCallback callback) {
      return new MakeupCamLambda4(callback);
   }

   @Override
   public void accept(Object error) {
      // A non-Throwable value throws ClassCastException before the callback runs.
      this.callback.onFailure((Throwable) error);
   }
}
