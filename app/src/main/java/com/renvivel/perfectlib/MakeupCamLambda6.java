/*
 * Casts each value to a raw android.util.Pair and passes it, with the captured CreateCallback2, to
 * MakeupCam.deliverCreated.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda6 implements Consumer {
   private final MakeupCam.CreateCallback2 callback;

   private MakeupCamLambda6(MakeupCam.CreateCallback2 callback) {
      this.callback = callback;
   }

   public static Consumer create(MakeupCam.CreateCallback2 callback) {
      return new MakeupCamLambda6(callback);
   }

   @Override
   public void accept(Object pair) throws Exception {
      // The Pair is raw, so the types of its elements are not checked here.
      MakeupCam.deliverCreated(this.callback, (Pair) pair);
   }
}
