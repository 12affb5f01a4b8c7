/*
 * Stateless RxJava Function that casts its input to Set and returns what
 * ProductMaskHelper.access$13100 makes of it. A non-Set input throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Set;

final class ProductMaskHelperLambda3 implements Function {
   private static final ProductMaskHelperLambda3 instance = new ProductMaskHelperLambda3();

   private ProductMaskHelperLambda3() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$13100((Set) obj);
   }
}
