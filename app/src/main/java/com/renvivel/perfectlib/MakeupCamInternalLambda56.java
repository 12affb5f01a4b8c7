/*
 * Exposes MakeupCamInternal.toProductIds as one shared stateless RxJava Function that takes a List
 * and returns whatever that method yields.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda56 implements Function {
   private static final MakeupCamInternalLambda56 instance = new MakeupCamInternalLambda56();

   private MakeupCamInternalLambda56() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) throws Exception {
      // Raw List cast: the element types are not checked here.
      return MakeupCamInternal.toProductIds((List)o);
   }
}
