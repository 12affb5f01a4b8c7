/*
 * Binds a MakeupCamInternal, a flag and two ints into an RxJava Function over GroupedObservable
 * values, such as those that groupBy emits. Each group goes to configureEffectIdGroup together
 * with the captured settings, so every group gets the same flag and ints.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class MakeupCamInternalLambda67 implements Function {
   private final MakeupCamInternal internal;
   private final boolean flag;
   private final int firstValue;
   private final int secondValue;

   private MakeupCamInternalLambda67(MakeupCamInternal internal, boolean flag, int firstValue, int secondValue) {
      this.internal = internal;
      this.flag = flag;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   public static Function create(MakeupCamInternal internal, boolean flag, int firstValue, int secondValue) {
      return new MakeupCamInternalLambda67(internal, flag, firstValue, secondValue);
   }

   @Override
   public Object apply(Object o) throws Exception {
      // The group is passed last, after flag, firstValue and secondValue.
      return this.internal.configureEffectIdGroup(this.flag, this.firstValue, this.secondValue, (GroupedObservable)o);
   }
}
