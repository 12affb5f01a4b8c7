/*
 * Defers MakeupCamInternal.resetActionHints into a Callable, bound to one instance and one sticker
 * action-hint callback. The reset does not run when create() builds the Callable. It runs only
 * when call() is invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda57 implements Callable {
   private final MakeupCamInternal internal;
   private final VtoApplier.FunStickerActionHintCallback callback;

   private MakeupCamInternalLambda57(MakeupCamInternal internal, VtoApplier.FunStickerActionHintCallback callback) {
      this.internal = internal;
      this.callback = callback;
   }

   public static Callable create(MakeupCamInternal internal, VtoApplier.FunStickerActionHintCallback callback) {
      return new MakeupCamInternalLambda57(internal, callback);
   }

   @Override
   public Object call() throws Exception {
      // Any exception thrown by resetActionHints propagates out of call() unchanged.
      return this.internal.resetActionHints(this.callback);
   }
}
