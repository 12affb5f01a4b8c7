/*
 * Casts each error to Throwable and passes it to MakeupCam.releaseWaitFailed. It holds no state,
 * so one instance is shared.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda29 implements Consumer {
   private static final MakeupCamLambda29 instance = new MakeupCamLambda29();

   private MakeupCamLambda29() {
   }

   public static Consumer get() {
      return instance;
   }

   @Override
   public void accept(Object error) throws Exception {
      MakeupCam.releaseWaitFailed((Throwable) error);
   }
}
