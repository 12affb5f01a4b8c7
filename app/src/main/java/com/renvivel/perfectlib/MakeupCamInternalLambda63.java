/*
 * Wraps one ApplyCallback as an Action to run when the stream completes; create() builds a new
 * instance for each callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

/**
 * Completion action: runs the ApplyCallback through MakeupCamInternal with no emitted value.
 */
final class MakeupCamInternalLambda63 implements Action {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda63(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Action create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda63(callback);
   }

   @Override
   public void run() throws Exception {
      // run() receives no value, so notifySuccess gets only the captured callback; exceptions
      // propagate to the runner.
      MakeupCamInternal.notifySuccess(this.callback);
   }
}
