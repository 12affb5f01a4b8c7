/*
 * Adapts a ProductMaskHelper method to the RxJava Function interface. Each input is cast to
 * String, and whatever ProductMaskHelper.access$30800 returns is passed on.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda1 implements Function {
   /**
    * Holds no state, so this one shared instance serves every caller.
    */
   private static final ProductMaskHelperLambda1 instance = new ProductMaskHelperLambda1();

   private ProductMaskHelperLambda1() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$30800((String)obj);
   }
}
