/*
 * Turns each render request into a notifyDirty call on the captured FramebufferRendererImpl. The
 * renderer is marked for redrawing; nothing is drawn inside requestRender itself.
 */
package com.renvivel.perfectlib;

import com.torletro.clgpuimage.RenderRequestListener;
import com.renvivel.perfectlib.internal.FramebufferRendererImpl;

final class MakeupCamLambda10 implements RenderRequestListener {
   private final FramebufferRendererImpl renderer;

   private MakeupCamLambda10(FramebufferRendererImpl renderer) {
      this.renderer = renderer;
   }

   public static RenderRequestListener create(FramebufferRendererImpl renderer) {
      return new MakeupCamLambda10(renderer);
   }

   @Override
   public void requestRender() {
      this.renderer.notifyDirty();
   }
}
