/*
 * Maps each error, cast to Throwable, to whatever MakeupCam.releaseFailed returns. It holds no
 * state, so one instance is shared.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamLambda26 implements Function {
   private static final MakeupCamLambda26 instance = new MakeupCamLambda26();

   private MakeupCamLambda26() {
   }

   public static Function get() {
      return instance;
   }

   @Override
   public Object apply(Object error) throws Exception {
      return MakeupCam.releaseFailed((Throwable) error);
   }
}
