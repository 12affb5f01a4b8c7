/*
 * Wraps a GPU renderer and a live makeup filter, and turns makeup configurations into tasks run by
 * an executor that the subclass chooses. The constructor builds a LiveMakeupCtrl around this
 * object and then takes its ApplyEffectCtrl, so the controller must exist before the effect
 * controller is read. submitConfiguration and applyConfiguration both go through submitWithClass,
 * which wraps createCallable in a ListenableFutureTask and passes it to execute.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GPUImageFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.Configuration;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.Params;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

public abstract class MakeupCam implements RendererProvider {
   private final GPUImageRenderer renderer;
   private final CLMakeupLiveFilter filter;
   private final LiveMakeupCtrl liveCtrl;
   private final ApplyEffectCtrl effectCtrl;

   public MakeupCam(BaseVenus venus, GPUImageRenderer renderer, CLMakeupLiveFilter filter, Params params, boolean useGL2P0) {
      this.renderer = renderer;
      this.filter = filter;
      this.liveCtrl = new LiveMakeupCtrl(this, venus, filter, params, useGL2P0);
      this.effectCtrl = this.liveCtrl.getApplyEffectCtrl();
   }

   /**
    * Decides which thread runs submitted tasks; a returned future completes only once this method
    * has run the task.
    */
   public abstract void execute(Runnable task);

   @Override
   public GPUImageRenderer getRenderer() {
      return this.renderer;
   }

   public ListenableFuture<Configuration> submitConfiguration(Configuration cfg) {
      return this.submitWithClass(null, cfg);
   }

   public ListenableFuture<Configuration> submitWithClass(Class<?> cl, Configuration cfg) {
      // Any exception thrown by apply is captured by the task and surfaces through the future, not
      // through execute.
      ListenableFutureTask<Configuration> future = ListenableFutureTask.create(this.createCallable(cfg));
      this.execute(future);
      return future;
   }

   public ListenableFuture<Configuration> applyConfiguration(Configuration cfg) {
      return this.submitConfiguration(cfg);
   }

   public ApplyEffectCtrl getEffectCtrl() {
      return this.effectCtrl;
   }

   public GPUImageFilter getFilter() {
      return this.filter;
   }

   public LiveMakeupCtrl getLiveCtrl() {
      return this.liveCtrl;
   }

   public Callable<Configuration> createCallable(Configuration cfg) {
      // Applies the configuration when the task runs and yields it as the result
      return () -> {
         cfg.apply();
         return cfg;
      };
   }
}
