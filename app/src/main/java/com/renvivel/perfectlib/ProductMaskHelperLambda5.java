/*
 * Forwards each Throwable to ProductMaskHelper.access$35200 as a stateless RxJava Consumer, the
 * shape used for a stream's error callback. One shared instance is reused.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ProductMaskHelperLambda5 implements Consumer {
   private static final ProductMaskHelperLambda5 instance = new ProductMaskHelperLambda5();

   private ProductMaskHelperLambda5() {
   }

   public static Consumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj) throws Exception {
      ProductMaskHelper.access$35200((Throwable) obj);
   }
}
