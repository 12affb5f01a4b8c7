/*
 * Exposes MakeupCamInternal.toProductIds as a shared stateless Guava-style Function over a List.
 * It is the Guava counterpart of the RxJava Function that calls the same method.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class MakeupCamInternalLambda79 implements Function {
   private static final MakeupCamInternalLambda79 instance = new MakeupCamInternalLambda79();

   private MakeupCamInternalLambda79() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) {
      return MakeupCamInternal.toProductIds((List)o);
   }
}
