/*
 * Exposes ProductMappingUtility.mapEffectIds as one shared stateless Guava-style Function over a
 * List, not an RxJava Function like most adapters here.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class MakeupCamInternalLambda78 implements Function {
   private static final MakeupCamInternalLambda78 instance = new MakeupCamInternalLambda78();

   private MakeupCamInternalLambda78() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) {
      return ProductMappingUtility.mapEffectIds((List)o);
   }
}
