/*
 * Captures everything applyEffectIdsSingle needs, including two lists, into a Callable, so the
 * call happens only when call() runs. Unlike the Function form that takes an Iterable last, this
 * form passes the second list directly after the first, before the ints and the callback. The
 * result of applyEffectIdsSingle is returned unchanged.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class MakeupCamInternalLambda62 implements Callable {
   private final MakeupCamInternal internal;
   private final int firstValue;
   private final boolean flag;
   private final List firstList;
   private final List secondList;
   private final int secondValue;
   private final int thirdValue;
   private final VtoApplier.FunStickerActionHintCallback callback;

   private MakeupCamInternalLambda62(MakeupCamInternal internal, int firstValue, boolean flag, List firstList, List secondList, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
      this.internal = internal;
      this.firstValue = firstValue;
      this.flag = flag;
      this.firstList = firstList;
      this.secondList = secondList;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.callback = callback;
   }

   public static Callable create(MakeupCamInternal internal, int firstValue, boolean flag, List firstList, List secondList, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
      return new MakeupCamInternalLambda62(internal, firstValue, flag, firstList, secondList, secondValue, thirdValue, callback);
   }

   @Override
   public Object call() throws Exception {
      // Order is firstValue, flag, firstList, secondList, secondValue, thirdValue, callback. The
      // two lists share a raw type, so swapping them would compile without notice.
      return this.internal.applyEffectIdsSingle(this.firstValue, this.flag, this.firstList, this.secondList, this.secondValue, this.thirdValue, this.callback);
   }
}
