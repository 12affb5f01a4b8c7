/*
 * Casts each value to MakeupCam and passes it to MakeupCam.sendCreateEvent. The class holds no
 * state, so one shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda2 implements Consumer {
   private static final MakeupCamLambda2 instance = new MakeupCamLambda2();

   private MakeupCamLambda2() {
   }

   public static Consumer get() {
      return instance;
   }

   @Override
   public void accept(Object cam) throws Exception {
      MakeupCam.sendCreateEvent((MakeupCam) cam);
   }
}
