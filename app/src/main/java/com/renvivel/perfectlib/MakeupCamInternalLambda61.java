/*
 * Binds a MakeupCamInternal, two ints, a flag, a list, a third int and an action-hint callback
 * into an RxJava Function over Iterable values. Each apply calls applyEffectIdsSingle with the
 * captured values followed by the incoming Iterable. The stream therefore supplies only that final
 * argument, and every emission reuses the same captured settings.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda61 implements Function {
   private final MakeupCamInternal internal;
   private final int firstValue;
   private final boolean flag;
   private final List list;
   private final int secondValue;
   private final int thirdValue;
   private final VtoApplier.FunStickerActionHintCallback callback;

   private MakeupCamInternalLambda61(MakeupCamInternal internal, int firstValue, boolean flag, List list, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
      this.internal = internal;
      this.firstValue = firstValue;
      this.flag = flag;
      this.list = list;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.callback = callback;
   }

   public static Function create(MakeupCamInternal internal, int firstValue, boolean flag, List list, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
      return new MakeupCamInternalLambda61(internal, firstValue, flag, list, secondValue, thirdValue, callback);
   }

   @Override
   public Object apply(Object o) throws Exception {
      // Argument order is firstValue, flag, list, secondValue, thirdValue, callback, then the
      // Iterable. The three ints share a type, so swapping them would compile but pass the wrong
      // values.
      return this.internal.applyEffectIdsSingle(this.firstValue, this.flag, this.list, this.secondValue, this.thirdValue, this.callback, (Iterable)o);
   }
}
