/*
 * Binds an ApplyCallback into an RxJava Consumer that hands each received
 * ApplyEffectCtrl.Configuration, with that callback, to MakeupCamInternal.notifyApplied.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda58 implements Consumer {
   private final VtoApplier.ApplyCallback callback;

   private MakeupCamInternalLambda58(VtoApplier.ApplyCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ApplyCallback callback) {
      return new MakeupCamInternalLambda58(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // The cast rejects any value that is not a Configuration with ClassCastException, before
      // notifyApplied is reached.
      MakeupCamInternal.notifyApplied(this.callback, (ApplyEffectCtrl.Configuration)o);
   }
}
