/*
 * Casts each emitted error to Throwable and reports it to the captured CreateCallback2's
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda7 implements Consumer {
   private final MakeupCam.CreateCallback2 callback;

   private MakeupCamLambda7(MakeupCam.CreateCallback2 callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.CreateCallback2 callback) {
      return new MakeupCamLambda7(callback);
   }

   @Override
   public void accept(Object error) {
      // A value that is not a Throwable throws ClassCastException before onFailure is reached.
      this.callback.onFailure((Throwable) error);
   }
}
