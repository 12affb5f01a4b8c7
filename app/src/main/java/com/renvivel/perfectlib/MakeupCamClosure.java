/*
 * Runs apply-effect work through a caller-supplied Consumer. createCallable wraps each
 * configuration in a MakeupCamClosureTask. That task applies the configuration and then calls
 * scheduleFilterUpdate on the captured outer cam. execute passes each runnable to the consumer
 * instead of running it on the calling thread.
 */
package com.renvivel.perfectlib;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

class MakeupCamClosure extends com.renvivel.perfectlib.makeupcam.camera.MakeupCam {
   /**
    * The com.renvivel.perfectlib.MakeupCam whose filter update the task schedules. It is a
    * different class from the makeupcam.camera.MakeupCam this class extends.
    */
   final MakeupCam cam;
   final Consumer consumer;

   MakeupCamClosure(MakeupCam cam, BaseVenus venus, GPUImageRenderer renderer, CLMakeupLiveFilter filter, ApplyEffectCtrl.Params params, boolean flag, Consumer consumer) {
      super(venus, renderer, filter, params, flag);
      this.cam = cam;
      this.consumer = consumer;
   }

   @Override
   public Callable<ApplyEffectCtrl.Configuration> createCallable(ApplyEffectCtrl.Configuration configuration) {
      return new MakeupCamClosureTask(this, configuration);
   }

   @Override
   public void execute(Runnable runnable) {
      try {
         this.consumer.accept(runnable);
      } catch (Exception e) {
         // execute declares no checked exceptions, so any exception from the consumer is rethrown
         // through Unchecked.asRuntime.
         throw Unchecked.asRuntime(e);
      }
   }
}
