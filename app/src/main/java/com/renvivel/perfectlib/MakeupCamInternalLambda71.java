/*
 * Binds an EffectIdCallback into an RxJava Consumer that passes each received List, with that
 * callback, to MakeupCamInternal.notifyEffectIds.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternalLambda71 implements Consumer {
   private final VtoApplier.EffectIdCallback callback;

   private MakeupCamInternalLambda71(VtoApplier.EffectIdCallback callback) {
      this.callback = callback;
   }

   public static Consumer create(VtoApplier.EffectIdCallback callback) {
      return new MakeupCamInternalLambda71(callback);
   }

   @Override
   public void accept(Object o) throws Exception {
      // Raw List cast: element types are not checked before notifyEffectIds.
      MakeupCamInternal.notifyEffectIds(this.callback, (List)o);
   }
}
