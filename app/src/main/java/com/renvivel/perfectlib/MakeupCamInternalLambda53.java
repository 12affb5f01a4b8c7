/*
 * Binds an ApplyCallback into an RxJava Consumer whose accept forwards each emitted value, with
 * that callback, to MakeupCamInternal.notifyApplied.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda53 implements Consumer {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda53(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda53(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // The value is passed on without a cast, so notifyApplied receives whatever type was
      // emitted.
      MakeupCamInternal.notifyApplied(this.callback, o);
   }
}
