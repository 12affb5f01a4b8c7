/*
 * Binds an ApplyCallback into an RxJava Consumer meant for the error side of a stream: each
 * received Throwable goes to MakeupCamInternal.notifyFailure with that callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda54 implements Consumer {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda54(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda54(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Any argument that is not a Throwable fails the cast.
      MakeupCamInternal.notifyFailure(this.callback, (Throwable)o);
   }
}
