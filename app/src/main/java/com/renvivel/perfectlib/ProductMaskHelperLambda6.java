/*
 * Passes each String through ProductMaskHelper.access$6100 as a stateless RxJava Function and
 * returns its result. The single shared instance holds no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda6 implements Function {
   private static final ProductMaskHelperLambda6 instance = new ProductMaskHelperLambda6();

   private ProductMaskHelperLambda6() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$6100((String)obj);
   }
}
