/*
 * Takes each value as a Runnable and queues it on the captured FramebufferRendererImpl with
 * queueEvent. The work then runs on the renderer's own queue, not the caller's thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.FramebufferRendererImpl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamLambda9 implements Consumer {
   private final FramebufferRendererImpl renderer;

   private MakeupCamLambda9(FramebufferRendererImpl renderer) {
      this.renderer = renderer;
   }

   public static Consumer create(FramebufferRendererImpl renderer) {
      return new MakeupCamLambda9(renderer);
   }

   @Override
   public void accept(Object runnable) {
      // A value that is not a Runnable throws ClassCastException before anything is queued.
      this.renderer.queueEvent((Runnable) runnable);
   }
}
