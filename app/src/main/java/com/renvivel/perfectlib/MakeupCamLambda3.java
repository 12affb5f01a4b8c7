/*
 * Casts each value to MakeupCam and hands it to the captured CreateCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda3 implements Consumer {
   private final MakeupCam.CreateCallback callback;

   private MakeupCamLambda3(MakeupCam.CreateCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.CreateCallback callback) {
      return new MakeupCamLambda3(callback);
   }

   /**
    * accept declares no checked exceptions, so only runtime exceptions from onSuccess can leave
    * it.
    */
   @Override
   public void accept(Object cam) {
      this.callback.onSuccess((MakeupCam) cam);
   }
}
