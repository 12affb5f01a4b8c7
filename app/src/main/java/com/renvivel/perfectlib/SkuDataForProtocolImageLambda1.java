/*
 * A shared, stateless RxJava Function that emits the first element of each incoming List.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuDataForProtocolImageLambda1 implements Function {
   private static final SkuDataForProtocolImageLambda1 instance = new SkuDataForProtocolImageLambda1();

   private SkuDataForProtocolImageLambda1() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object list) throws Exception {
      // An empty list throws IndexOutOfBoundsException and fails the stream. Elements past index 0
      // are dropped.
      return ((List)list).get(0);
   }
}
