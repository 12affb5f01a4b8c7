/*
 * Hands each Boolean it receives to ProductMaskHelper.access$16900 as a stateless RxJava Consumer,
 * so a single shared instance serves every subscription.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ProductMaskHelperLambda4 implements Consumer {
   private static final ProductMaskHelperLambda4 instance = new ProductMaskHelperLambda4();

   private ProductMaskHelperLambda4() {
   }

   public static Consumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj) throws Exception {
      ProductMaskHelper.access$16900((Boolean) obj);
   }
}
