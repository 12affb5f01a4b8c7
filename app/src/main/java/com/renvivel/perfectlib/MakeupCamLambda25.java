/*
 * Casts each input to String and maps it, with the captured cam, through MakeupCam.shutdown.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamLambda25 implements Function {
   private final MakeupCam cam;

   private MakeupCamLambda25(MakeupCam cam) {
      this.cam = cam;
   }

   public static Function create(MakeupCam cam) {
      return new MakeupCamLambda25(cam);
   }

   @Override
   public Object apply(Object value) throws Exception {
      // Input of any other type throws ClassCastException here.
      return MakeupCam.shutdown(this.cam, (String) value);
   }
}
