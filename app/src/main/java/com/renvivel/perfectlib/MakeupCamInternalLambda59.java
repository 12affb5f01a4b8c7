/*
 * Binds an ApplyCallback into an RxJava Consumer for errors, passing each Throwable with the
 * callback to MakeupCamInternal.notifyFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda59 implements Consumer {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda59(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda59(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // The cast fails for any argument that is not a Throwable.
      MakeupCamInternal.notifyFailure(this.callback, (Throwable)o);
   }
}
