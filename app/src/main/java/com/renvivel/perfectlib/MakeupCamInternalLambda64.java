/*
 * Binds an ApplyCallback into an RxJava Consumer for errors. Each received Throwable goes, with
 * that callback, to MakeupCamInternal.notifyFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda64 implements Consumer {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda64(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda64(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Any argument that is not a Throwable fails the cast.
      MakeupCamInternal.notifyFailure(this.callback, (Throwable)o);
   }
}
