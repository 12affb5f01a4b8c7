/*
 * Binds an EffectIdCallback into an RxJava Consumer for errors. Each received Throwable goes to
 * MakeupCamInternal.notifyEffectIdsFailure with that callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda72 implements Consumer {
   private final VtoApplier.EffectIdCallback callback;

   private MakeupCamInternalLambda72(VtoApplier.EffectIdCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.EffectIdCallback callback) {
      return new MakeupCamInternalLambda72(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Input that is not a Throwable fails the cast.
      MakeupCamInternal.notifyEffectIdsFailure(this.callback, (Throwable)o);
   }
}
