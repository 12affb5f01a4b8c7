/*
 * Casts each value to String and passes it to MakeupCam.logReleased. It holds no state, so a
 * single instance is shared.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda28 implements Consumer {
   private static final MakeupCamLambda28 instance = new MakeupCamLambda28();

   private MakeupCamLambda28() {
   }

   public static Consumer get() {
      return instance;
   }

   @Override
   public void accept(Object value) throws Exception {
      MakeupCam.logReleased((String) value);
   }
}
