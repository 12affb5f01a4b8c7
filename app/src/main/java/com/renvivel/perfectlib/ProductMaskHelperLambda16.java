/*
 * Stateless RxJava Function that casts its input to List and returns the result of
 * ProductMaskHelper.access$37400. One shared instance serves all callers.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ProductMaskHelperLambda16 implements Function {
   private static final ProductMaskHelperLambda16 instance = new ProductMaskHelperLambda16();

   private ProductMaskHelperLambda16() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$37400((List) obj);
   }
}
