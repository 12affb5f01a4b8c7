/*
 * Applies one configuration, then asks the outer cam to schedule a filter update, and returns the
 * same configuration object.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;

import java.util.concurrent.Callable;

class MakeupCamClosureTask implements Callable<ApplyEffectCtrl.Configuration> {
   final MakeupCamClosure closure;
   final ApplyEffectCtrl.Configuration configuration;

   MakeupCamClosureTask(MakeupCamClosure closure, ApplyEffectCtrl.Configuration configuration) {
      this.closure = closure;
      this.configuration = configuration;
   }

   @Override
   public ApplyEffectCtrl.Configuration call() {
      this.configuration.apply();
      // This runs only after apply returns. If apply throws, no update is scheduled and the
      // exception leaves call.
      this.closure.cam.scheduleFilterUpdate();
      return this.configuration;
   }
}
