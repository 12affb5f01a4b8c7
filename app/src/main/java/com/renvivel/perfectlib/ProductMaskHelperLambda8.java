/*
 * Forwards each Throwable to ProductMaskHelper.access$18300 as a stateless RxJava Consumer. It
 * differs from ProductMaskHelperLambda5 only in which helper method receives the error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ProductMaskHelperLambda8 implements Consumer {
   private static final ProductMaskHelperLambda8 instance = new ProductMaskHelperLambda8();

   private ProductMaskHelperLambda8() {
   }

   public static Consumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj) throws Exception {
      ProductMaskHelper.access$18300((Throwable) obj);
   }
}
