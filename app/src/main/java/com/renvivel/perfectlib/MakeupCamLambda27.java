/*
 * When run, calls onReleased on the captured ReleaseCallback with no arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class MakeupCamLambda27 implements Action {
   private final MakeupCam.ReleaseCallback callback;

   private MakeupCamLambda27(MakeupCam.ReleaseCallback callback) {
      this.callback = callback;
   }

   /**
    * A null callback is accepted here and fails only when run is called.
    */
   public static Action create(MakeupCam.ReleaseCallback callback) {
      return new MakeupCamLambda27(callback);
   }

   @Override
   public void run() {
      this.callback.onReleased();
   }
}
