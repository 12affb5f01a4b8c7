/*
 * Binds a ReshapeEffectIdCallback into an RxJava Consumer that passes each received List, with
 * that callback, to MakeupCamInternal.notifyReshapeEffectIds.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternalLambda75 implements Consumer {
   private final VtoApplier.ReshapeEffectIdCallback callback;

   private MakeupCamInternalLambda75(VtoApplier.ReshapeEffectIdCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.ReshapeEffectIdCallback callback) {
      return new MakeupCamInternalLambda75(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Raw List cast: the list's elements are not checked here.
      MakeupCamInternal.notifyReshapeEffectIds(this.callback, (List)o);
   }
}
