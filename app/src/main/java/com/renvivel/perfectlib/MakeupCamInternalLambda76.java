/*
 * Binds a ReshapeEffectIdCallback into an RxJava Consumer for errors, sending each Throwable with
 * that callback to MakeupCamInternal.notifyReshapeEffectIdsFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda76 implements Consumer {
   private final VtoApplier.ReshapeEffectIdCallback callback;

   private MakeupCamInternalLambda76(VtoApplier.ReshapeEffectIdCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ReshapeEffectIdCallback callback) {
      return new MakeupCamInternalLambda76(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Any argument that is not a Throwable fails the cast with ClassCastException.
      MakeupCamInternal.notifyReshapeEffectIdsFailure(this.callback, (Throwable)o);
   }
}
